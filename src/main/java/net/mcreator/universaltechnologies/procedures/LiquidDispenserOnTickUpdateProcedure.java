/*
 * Runs one tick of a fluid-dispensing block. For each of its six neighbours, in the fixed order
 * above, below, +x, -x, +z, -z, it checks three things: the neighbour is plain air, tank 0 of the
 * block's own fluid capability holds at least 1000 mB, and its energy capability reports at least
 * 50. If all three hold, it places the block form of the stored fluid there and rewrites the tank
 * with 1000 mB less. Every test re-reads the tank through the capability, so a placement earlier
 * in the same call lowers the amount that later sides see. All reads and the write go through
 * small anonymous helper objects. They resolve the capability at the block's own position and fall
 * back to 0 or an empty stack when none is offered. A single dispense sound is played at the end
 * if any side was filled.
 */
package net.mcreator.universaltechnologies.procedures;

import java.lang.reflect.InvocationTargetException;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

/**
 * Holds only the static tick routine and keeps no fields. Everything is read back from the block's
 * capabilities on each call, so nothing carries over between ticks except what the tank and energy
 * storage themselves hold.
 */
public class LiquidDispenserOnTickUpdateProcedure {
	// Places one bucket of the stored fluid into each free neighbouring block while at least 1000 mB and 50 energy are stored
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Set by any branch that placed fluid. It defers the sound to the end, so filling several
		// sides in one call plays the sound once rather than once per side.
		boolean sound = false;
		// The upward side is tried first. The three tests are joined with &&, so the tank and
		// energy lookups run only when the cell above is Blocks.AIR itself. Cave air, water or any
		// other block makes this side ineligible. Example: with 2500 mB stored, this side fills
		// and leaves 1500 mB for the sides after it.
		if (world.getBlockState(BlockPos.containing(x, y + 1, z)).getBlock() == Blocks.AIR
				&& (new Object() {
					// Returns the amount in the given tank. It returns 0 when the level offers no
					// capability lookup or no fluid handler sits at pos, which makes the >= 1000
					// test fail instead of throwing.
					public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
						if (level instanceof ILevelExtension _ext) {
							// Passes null as the direction context, so the handler is looked up
							// without naming a face of the block.
							IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
							if (_fluidHandler != null)
								return _fluidHandler.getFluidInTank(tank).getAmount();
						}
						// Reached both for levels that are not an ILevelExtension and for
						// positions without the capability. The caller cannot tell these two cases
						// apart.
						return 0;
					}
				}.getFluidInTank(world, BlockPos.containing(x, y, z), 0) >= 1000)
				&& (new Object() {
					// Reads the energy capability at the dispenser's own position. Missing storage
					// counts as 0, which never reaches the 50 threshold.
					public int getEnergyStored(LevelAccessor level, BlockPos pos) {
						if (level instanceof ILevelExtension _ext) {
							IEnergyStorage _entityStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK, pos, null);
							if (_entityStorage != null)
								return _entityStorage.getEnergyStored();
						}
						return 0;
					}
				}.getEnergyStored(world, BlockPos.containing(x, y, z)) >= 50)) {
			// Flag 3 combines the block-update and send-to-clients flags, so neighbours react and
			// clients see the new block. The block is chosen from the fluid now in tank 0. When
			// that fluid's bucket item is a BucketItem, its content fluid's default state is
			// turned into a block. Any other bucket item yields air.
			world
					.setBlock(
							BlockPos.containing(x, y + 1, z), new Object() {
								// Returns a copy of tank 0's stack, or FluidStack.EMPTY without a
								// handler. Only the fluid type is used here; the amount is
								// ignored.
								public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
									if (level instanceof ILevelExtension _ext) {
										IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
										if (_fluidHandler != null)
											return _fluidHandler.getFluidInTank(tank).copy();
									}
									return FluidStack.EMPTY;
								}
							}.getFluidInTank(world, BlockPos.containing(x, y, z), 0).getFluid()
									.getBucket() instanceof BucketItem _bucket
											? _bucket.content.defaultFluidState().createLegacyBlock()
											: Blocks.AIR.defaultBlockState(),
							3);
			// Rewrites tank 0 directly instead of draining through the handler. The new contents
			// are the given fluid at the given amount, capped to the tank's capacity.
			new Object() {
				public void setFluidWithAmount(LevelAccessor level, BlockPos pos, int targetTank, FluidStack stackToSet, int amount) {
					if (level instanceof ILevelExtension ext) {
						IFluidHandler handler = ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
						if (handler != null) {
							// The capacity of the addressed tank bounds the value. For example, an
							// amount of 9000 with a capacity of 8000 is stored as 8000.
							int cap = handler.getTankCapacity(targetTank);
							int clamped = Math.min(cap, amount);
							// A fresh stack is built, so the stack passed in is not itself stored;
							// only its fluid type carries over.
							FluidStack finalStack = new FluidStack(stackToSet.getFluid(), clamped);
							try {
								// getMethod finds only public methods, inherited ones included. A
								// handler whose getTank(int) is not public therefore lands in the
								// NoSuchMethodException branch.
								java.lang.reflect.Method getTank = handler.getClass().getMethod("getTank", int.class);
								getTank.setAccessible(true);
								// When getTank(int) returns a FluidTank, that inner tank is
								// written. Otherwise the handler itself is written if it is a
								// FluidTank. If it is neither, nothing changes.
								Object tankObj = getTank.invoke(handler, targetTank);
								if (tankObj instanceof FluidTank ft) {
									ft.setFluid(finalStack);
								} else {
									if (handler instanceof FluidTank ftf)
										ftf.setFluid(finalStack);
								}
							} catch (NoSuchMethodException nsme) {
								// A handler with no public getTank(int) at all is written only
								// when it is itself a FluidTank.
								if (handler instanceof FluidTank ftf)
									ftf.setFluid(finalStack);
							} catch (IllegalAccessException | InvocationTargetException e) {
								// A failure of the reflective call only prints a stack trace and
								// leaves the tank as it was. The block placed just before stays in
								// the world.
								e.printStackTrace();
							}
						}
					}
				}
			}.setFluidWithAmount(world, BlockPos.containing(x, y, z), 0, new Object() {
				// Supplies the current contents of tank 0 as the template stack. Its fluid decides
				// which fluid is written back.
				public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
					if (level instanceof ILevelExtension _ext) {
						IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
						if (_fluidHandler != null)
							return _fluidHandler.getFluidInTank(tank).copy();
					}
					return FluidStack.EMPTY;
				}
			}.getFluidInTank(world, BlockPos.containing(x, y, z), 0),
					(new Object() {
						// Re-reads the current amount and passes it minus 1000. The branch was
						// entered after reading at least 1000 mB, so with no change in between the
						// result is not negative. Example: 1800 mB is rewritten as 800.
						public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
							if (level instanceof ILevelExtension _ext) {
								IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
								if (_fluidHandler != null)
									return _fluidHandler.getFluidInTank(tank).getAmount();
							}
							return 0;
						}
					}.getFluidInTank(world, BlockPos.containing(x, y, z), 0) - 1000));
			// Only recorded here; the sound waits until all six sides have been handled.
			sound = true;
		}
		// The downward side runs second and sees the tank as the upward branch left it. Example:
		// 2500 mB becomes 1500 after the top and 500 after this side, so the +x side then fails
		// its 1000 mB test.
		if (world.getBlockState(BlockPos.containing(x, y - 1, z)).getBlock() == Blocks.AIR
				&& (new Object() {
					// Same lookup as for the top side, repeated rather than cached. The repetition
					// is what lets the amount drop between sides.
					public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
						if (level instanceof ILevelExtension _ext) {
							IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
							if (_fluidHandler != null)
								return _fluidHandler.getFluidInTank(tank).getAmount();
						}
						return 0;
					}
				}.getFluidInTank(world, BlockPos.containing(x, y, z), 0) >= 1000)
				&& (new Object() {
					// Energy is compared with 50 for each side separately, using a fresh reading
					// each time.
					public int getEnergyStored(LevelAccessor level, BlockPos pos) {
						if (level instanceof ILevelExtension _ext) {
							IEnergyStorage _entityStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK, pos, null);
							if (_entityStorage != null)
								return _entityStorage.getEnergyStored();
						}
						return 0;
					}
				}.getEnergyStored(world, BlockPos.containing(x, y, z)) >= 50)) {
			// Places into the cell below. The fluid type is read again after the previous
			// placement, so it matches whatever tank 0 holds at this moment.
			world
					.setBlock(
							BlockPos.containing(x, y - 1, z), new Object() {
								public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
									if (level instanceof ILevelExtension _ext) {
										IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
										if (_fluidHandler != null)
											return _fluidHandler.getFluidInTank(tank).copy();
									}
									return FluidStack.EMPTY;
								}
							}.getFluidInTank(world, BlockPos.containing(x, y, z), 0).getFluid()
									.getBucket() instanceof BucketItem _bucket
											? _bucket.content.defaultFluidState().createLegacyBlock()
											: Blocks.AIR.defaultBlockState(),
							3);
			new Object() {
				public void setFluidWithAmount(LevelAccessor level, BlockPos pos, int targetTank, FluidStack stackToSet, int amount) {
					if (level instanceof ILevelExtension ext) {
						IFluidHandler handler = ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
						if (handler != null) {
							int cap = handler.getTankCapacity(targetTank);
							int clamped = Math.min(cap, amount);
							FluidStack finalStack = new FluidStack(stackToSet.getFluid(), clamped);
							try {
								java.lang.reflect.Method getTank = handler.getClass().getMethod("getTank", int.class);
								// setAccessible lets invoke succeed even when the public getTank
								// is declared in a class that is not accessible from here.
								getTank.setAccessible(true);
								Object tankObj = getTank.invoke(handler, targetTank);
								if (tankObj instanceof FluidTank ft) {
									ft.setFluid(finalStack);
								} else {
									if (handler instanceof FluidTank ftf)
										ftf.setFluid(finalStack);
								}
							} catch (NoSuchMethodException nsme) {
								if (handler instanceof FluidTank ftf)
									ftf.setFluid(finalStack);
							} catch (IllegalAccessException | InvocationTargetException e) {
								// Printing is the only sign of this failure. The branch still sets
								// the sound flag afterwards.
								e.printStackTrace();
							}
						}
					}
				}
			}.setFluidWithAmount(world, BlockPos.containing(x, y, z), 0, new Object() {
				public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
					if (level instanceof ILevelExtension _ext) {
						IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
						if (_fluidHandler != null)
							return _fluidHandler.getFluidInTank(tank).copy();
					}
					return FluidStack.EMPTY;
				}
			}.getFluidInTank(world, BlockPos.containing(x, y, z), 0),
					(new Object() {
						public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
							if (level instanceof ILevelExtension _ext) {
								IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
								if (_fluidHandler != null)
									return _fluidHandler.getFluidInTank(tank).getAmount();
							}
							return 0;
						}
					}.getFluidInTank(world, BlockPos.containing(x, y, z), 0) - 1000));
			sound = true;
		}
		// The +x side runs third. A side that fails its tests is skipped without stopping the
		// rest, so a later side can still fill when an earlier one was blocked by a non-air block.
		if (world.getBlockState(BlockPos.containing(x + 1, y, z)).getBlock() == Blocks.AIR
				&& (new Object() {
					public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
						if (level instanceof ILevelExtension _ext) {
							IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
							if (_fluidHandler != null)
								return _fluidHandler.getFluidInTank(tank).getAmount();
						}
						return 0;
					}
				}.getFluidInTank(world, BlockPos.containing(x, y, z), 0) >= 1000)
				&& (new Object() {
					public int getEnergyStored(LevelAccessor level, BlockPos pos) {
						if (level instanceof ILevelExtension _ext) {
							IEnergyStorage _entityStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK, pos, null);
							if (_entityStorage != null)
								return _entityStorage.getEnergyStored();
						}
						return 0;
					}
				}.getEnergyStored(world, BlockPos.containing(x, y, z)) >= 50)) {
			world
					.setBlock(
							BlockPos.containing(x + 1, y, z), new Object() {
								// This side uses the same bucket-to-block mapping. A fluid whose
								// bucket is not a BucketItem produces an air block, replacing air
								// with air.
								public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
									if (level instanceof ILevelExtension _ext) {
										IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
										if (_fluidHandler != null)
											return _fluidHandler.getFluidInTank(tank).copy();
									}
									return FluidStack.EMPTY;
								}
							}.getFluidInTank(world, BlockPos.containing(x, y, z), 0).getFluid()
									.getBucket() instanceof BucketItem _bucket
											? _bucket.content.defaultFluidState().createLegacyBlock()
											: Blocks.AIR.defaultBlockState(),
							3);
			new Object() {
				public void setFluidWithAmount(LevelAccessor level, BlockPos pos, int targetTank, FluidStack stackToSet, int amount) {
					if (level instanceof ILevelExtension ext) {
						IFluidHandler handler = ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
						if (handler != null) {
							// Tank index 0 is used throughout. Any other tanks of a multi-tank
							// handler are neither read nor written by this routine.
							int cap = handler.getTankCapacity(targetTank);
							int clamped = Math.min(cap, amount);
							FluidStack finalStack = new FluidStack(stackToSet.getFluid(), clamped);
							try {
								java.lang.reflect.Method getTank = handler.getClass().getMethod("getTank", int.class);
								getTank.setAccessible(true);
								Object tankObj = getTank.invoke(handler, targetTank);
								if (tankObj instanceof FluidTank ft) {
									ft.setFluid(finalStack);
								} else {
									if (handler instanceof FluidTank ftf)
										ftf.setFluid(finalStack);
								}
							} catch (NoSuchMethodException nsme) {
								if (handler instanceof FluidTank ftf)
									ftf.setFluid(finalStack);
							} catch (IllegalAccessException | InvocationTargetException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}.setFluidWithAmount(world, BlockPos.containing(x, y, z), 0, new Object() {
				public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
					if (level instanceof ILevelExtension _ext) {
						IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
						if (_fluidHandler != null)
							return _fluidHandler.getFluidInTank(tank).copy();
					}
					return FluidStack.EMPTY;
				}
			}.getFluidInTank(world, BlockPos.containing(x, y, z), 0),
					(new Object() {
						public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
							if (level instanceof ILevelExtension _ext) {
								IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
								if (_fluidHandler != null)
									return _fluidHandler.getFluidInTank(tank).getAmount();
							}
							return 0;
						}
					}.getFluidInTank(world, BlockPos.containing(x, y, z), 0) - 1000));
			sound = true;
		}
		// The -x side runs fourth. With 4000 mB stored and every neighbour air, it is the last
		// side filled: top, bottom, +x and this side each take 1000, and the two z sides then read
		// 0.
		if (world.getBlockState(BlockPos.containing(x - 1, y, z)).getBlock() == Blocks.AIR
				&& (new Object() {
					public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
						if (level instanceof ILevelExtension _ext) {
							IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
							if (_fluidHandler != null)
								return _fluidHandler.getFluidInTank(tank).getAmount();
						}
						return 0;
					}
				}.getFluidInTank(world, BlockPos.containing(x, y, z), 0) >= 1000)
				&& (new Object() {
					public int getEnergyStored(LevelAccessor level, BlockPos pos) {
						if (level instanceof ILevelExtension _ext) {
							IEnergyStorage _entityStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK, pos, null);
							if (_entityStorage != null)
								return _entityStorage.getEnergyStored();
						}
						return 0;
					}
				}.getEnergyStored(world, BlockPos.containing(x, y, z)) >= 50)) {
			world
					.setBlock(
							BlockPos.containing(x - 1, y, z), new Object() {
								// Taking a copy means that reading the fluid type here cannot
								// alter the tank's own stack.
								public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
									if (level instanceof ILevelExtension _ext) {
										IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
										if (_fluidHandler != null)
											return _fluidHandler.getFluidInTank(tank).copy();
									}
									return FluidStack.EMPTY;
								}
							}.getFluidInTank(world, BlockPos.containing(x, y, z), 0).getFluid()
									.getBucket() instanceof BucketItem _bucket
											? _bucket.content.defaultFluidState().createLegacyBlock()
											: Blocks.AIR.defaultBlockState(),
							3);
			new Object() {
				public void setFluidWithAmount(LevelAccessor level, BlockPos pos, int targetTank, FluidStack stackToSet, int amount) {
					if (level instanceof ILevelExtension ext) {
						IFluidHandler handler = ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
						if (handler != null) {
							int cap = handler.getTankCapacity(targetTank);
							int clamped = Math.min(cap, amount);
							FluidStack finalStack = new FluidStack(stackToSet.getFluid(), clamped);
							try {
								java.lang.reflect.Method getTank = handler.getClass().getMethod("getTank", int.class);
								getTank.setAccessible(true);
								Object tankObj = getTank.invoke(handler, targetTank);
								if (tankObj instanceof FluidTank ft) {
									ft.setFluid(finalStack);
								} else {
									if (handler instanceof FluidTank ftf)
										ftf.setFluid(finalStack);
								}
							} catch (NoSuchMethodException nsme) {
								if (handler instanceof FluidTank ftf)
									ftf.setFluid(finalStack);
							} catch (IllegalAccessException | InvocationTargetException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}.setFluidWithAmount(world, BlockPos.containing(x, y, z), 0, new Object() {
				public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
					if (level instanceof ILevelExtension _ext) {
						IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
						if (_fluidHandler != null)
							return _fluidHandler.getFluidInTank(tank).copy();
					}
					return FluidStack.EMPTY;
				}
			}.getFluidInTank(world, BlockPos.containing(x, y, z), 0),
					(new Object() {
						public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
							if (level instanceof ILevelExtension _ext) {
								IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
								if (_fluidHandler != null)
									return _fluidHandler.getFluidInTank(tank).getAmount();
							}
							return 0;
						}
					}.getFluidInTank(world, BlockPos.containing(x, y, z), 0) - 1000));
			sound = true;
		}
		// The +z side runs fifth. Coordinates are doubles floored by BlockPos.containing, so a
		// fractional position still addresses the cell it falls in, and the ±1 offsets are taken
		// before flooring.
		if (world.getBlockState(BlockPos.containing(x, y, z + 1)).getBlock() == Blocks.AIR
				&& (new Object() {
					public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
						if (level instanceof ILevelExtension _ext) {
							IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
							if (_fluidHandler != null)
								return _fluidHandler.getFluidInTank(tank).getAmount();
						}
						return 0;
					}
				}.getFluidInTank(world, BlockPos.containing(x, y, z), 0) >= 1000)
				&& (new Object() {
					public int getEnergyStored(LevelAccessor level, BlockPos pos) {
						if (level instanceof ILevelExtension _ext) {
							IEnergyStorage _entityStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK, pos, null);
							if (_entityStorage != null)
								return _entityStorage.getEnergyStored();
						}
						return 0;
					}
				}.getEnergyStored(world, BlockPos.containing(x, y, z)) >= 50)) {
			world
					.setBlock(
							BlockPos.containing(x, y, z + 1), new Object() {
								public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
									if (level instanceof ILevelExtension _ext) {
										IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
										if (_fluidHandler != null)
											return _fluidHandler.getFluidInTank(tank).copy();
									}
									return FluidStack.EMPTY;
								}
							}.getFluidInTank(world, BlockPos.containing(x, y, z), 0).getFluid()
									.getBucket() instanceof BucketItem _bucket
											? _bucket.content.defaultFluidState().createLegacyBlock()
											: Blocks.AIR.defaultBlockState(),
							3);
			new Object() {
				public void setFluidWithAmount(LevelAccessor level, BlockPos pos, int targetTank, FluidStack stackToSet, int amount) {
					if (level instanceof ILevelExtension ext) {
						IFluidHandler handler = ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
						if (handler != null) {
							int cap = handler.getTankCapacity(targetTank);
							int clamped = Math.min(cap, amount);
							// The stack built from the capped amount replaces the whole contents
							// of the tank. Any fluid data on the old stack beyond its type is not
							// carried into the new one.
							FluidStack finalStack = new FluidStack(stackToSet.getFluid(), clamped);
							try {
								java.lang.reflect.Method getTank = handler.getClass().getMethod("getTank", int.class);
								getTank.setAccessible(true);
								Object tankObj = getTank.invoke(handler, targetTank);
								if (tankObj instanceof FluidTank ft) {
									ft.setFluid(finalStack);
								} else {
									if (handler instanceof FluidTank ftf)
										ftf.setFluid(finalStack);
								}
							} catch (NoSuchMethodException nsme) {
								if (handler instanceof FluidTank ftf)
									ftf.setFluid(finalStack);
							} catch (IllegalAccessException | InvocationTargetException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}.setFluidWithAmount(world, BlockPos.containing(x, y, z), 0, new Object() {
				public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
					if (level instanceof ILevelExtension _ext) {
						IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
						if (_fluidHandler != null)
							return _fluidHandler.getFluidInTank(tank).copy();
					}
					return FluidStack.EMPTY;
				}
			}.getFluidInTank(world, BlockPos.containing(x, y, z), 0),
					(new Object() {
						public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
							if (level instanceof ILevelExtension _ext) {
								IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
								if (_fluidHandler != null)
									return _fluidHandler.getFluidInTank(tank).getAmount();
							}
							return 0;
						}
					}.getFluidInTank(world, BlockPos.containing(x, y, z), 0) - 1000));
			sound = true;
		}
		// The -z side runs last. It fills only when 1000 mB remain after the five earlier sides,
		// e.g. when at least 6000 mB were stored at the start and all six neighbours are air.
		if (world.getBlockState(BlockPos.containing(x, y, z - 1)).getBlock() == Blocks.AIR
				&& (new Object() {
					public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
						if (level instanceof ILevelExtension _ext) {
							IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
							if (_fluidHandler != null)
								return _fluidHandler.getFluidInTank(tank).getAmount();
						}
						return 0;
					}
				}.getFluidInTank(world, BlockPos.containing(x, y, z), 0) >= 1000)
				&& (new Object() {
					public int getEnergyStored(LevelAccessor level, BlockPos pos) {
						if (level instanceof ILevelExtension _ext) {
							IEnergyStorage _entityStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK, pos, null);
							if (_entityStorage != null)
								return _entityStorage.getEnergyStored();
						}
						return 0;
					}
				}.getEnergyStored(world, BlockPos.containing(x, y, z)) >= 50)) {
			world
					.setBlock(
							BlockPos.containing(x, y, z - 1), new Object() {
								public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
									if (level instanceof ILevelExtension _ext) {
										IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
										if (_fluidHandler != null)
											return _fluidHandler.getFluidInTank(tank).copy();
									}
									return FluidStack.EMPTY;
								}
							}.getFluidInTank(world, BlockPos.containing(x, y, z), 0).getFluid()
									.getBucket() instanceof BucketItem _bucket
											? _bucket.content.defaultFluidState().createLegacyBlock()
											: Blocks.AIR.defaultBlockState(),
							3);
			new Object() {
				public void setFluidWithAmount(LevelAccessor level, BlockPos pos, int targetTank, FluidStack stackToSet, int amount) {
					if (level instanceof ILevelExtension ext) {
						IFluidHandler handler = ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
						if (handler != null) {
							int cap = handler.getTankCapacity(targetTank);
							int clamped = Math.min(cap, amount);
							// Same rewrite as for the other sides. The value written is the amount
							// read just before minus 1000, not a total computed once for the whole
							// call.
							FluidStack finalStack = new FluidStack(stackToSet.getFluid(), clamped);
							try {
								java.lang.reflect.Method getTank = handler.getClass().getMethod("getTank", int.class);
								getTank.setAccessible(true);
								Object tankObj = getTank.invoke(handler, targetTank);
								if (tankObj instanceof FluidTank ft) {
									ft.setFluid(finalStack);
								} else {
									if (handler instanceof FluidTank ftf)
										ftf.setFluid(finalStack);
								}
							} catch (NoSuchMethodException nsme) {
								if (handler instanceof FluidTank ftf)
									ftf.setFluid(finalStack);
							} catch (IllegalAccessException | InvocationTargetException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}.setFluidWithAmount(world, BlockPos.containing(x, y, z), 0, new Object() {
				public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
					if (level instanceof ILevelExtension _ext) {
						IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
						if (_fluidHandler != null)
							return _fluidHandler.getFluidInTank(tank).copy();
					}
					return FluidStack.EMPTY;
				}
			}.getFluidInTank(world, BlockPos.containing(x, y, z), 0),
					(new Object() {
						public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
							if (level instanceof ILevelExtension _ext) {
								IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
								if (_fluidHandler != null)
									return _fluidHandler.getFluidInTank(tank).getAmount();
							}
							return 0;
						}
					}.getFluidInTank(world, BlockPos.containing(x, y, z), 0) - 1000));
			sound = true;
		}
		// One sound covers the whole call, whether one side or six were filled.
		if (sound) {
			// Only a full Level can play sounds. A plain LevelAccessor skips the sound, though any
			// placements and tank writes above have already happened.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// On the server, a null player means every nearby player is sent the sound. It
					// plays at volume 1 and pitch 0.9, looked up by name in the sound-event
					// registry.
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.dispenser.dispense")), SoundSource.BLOCKS, 1,
							0.9F);
				} else {
					// On the client, the sound plays only for the local listener. The final false
					// turns off the distance-based delay.
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.dispenser.dispense")),
							SoundSource.BLOCKS, 1, 0.9F, false);
				}
			}
		}
	}
}
