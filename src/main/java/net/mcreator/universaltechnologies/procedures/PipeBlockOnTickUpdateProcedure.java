/*
 * Moves fluid one unit at a time out of the pipe at (x, y, z) into each of its six neighbours,
 * checked in the order above, below, +x, -x, +z, -z. A neighbour that is also a pipe block gets a
 * unit only when its tank 0 holds less than this pipe's tank 0, so fluid runs from fuller pipes to
 * emptier ones. Any other block gets a unit whenever this pipe holds fluid and the block would
 * accept one. Each transfer raises the neighbour to its amount plus one and then lowers this pipe
 * to its amount minus one. Every test re-reads the live tanks, so units already sent in a call
 * change what later neighbours see.
 */
package net.mcreator.universaltechnologies.procedures;

import java.lang.reflect.InvocationTargetException;

import net.mcreator.universaltechnologies.init.UniversalTechnologiesModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

/**
 * Has no fields, so calls share no state beyond the blocks and fluid handlers in the world. The
 * work is six copies of one neighbour step, each built from anonymous helper objects that read or
 * write a single handler.
 */
public class PipeBlockOnTickUpdateProcedure {
	/**
	 * The double coordinates are floored to the containing block by BlockPos.containing, so any
	 * point inside a block addresses that block. One call moves at most one unit per neighbour,
	 * which is at most six units out of this pipe.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Pipe neighbours are told apart by comparing the block identity with the registered pipe
		// block. Any other block, air included, takes the else branch, where only the neighbour's
		// fluid handler decides whether a unit moves.
		if (world.getBlockState(BlockPos.containing(x, y + 1, z)).getBlock() == UniversalTechnologiesModBlocks.PIPE_BLOCK.get()) {
			if ((new Object() {
				// Reads the amount in one tank of the handler at pos, here the pipe above. This is
				// the left side of the strictly-less test that makes fluid flow downhill in level
				// between pipes.
				public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
					if (level instanceof ILevelExtension extension) {
						IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
						if (_fh != null)
							return _fh.getFluidInTank(tank).getAmount();
					}
					// A missing handler reads as 0, so a pipe without one looks emptier than this
					// pipe. The transfer still stops, because the acceptance test below also needs
					// a handler and returns false without one.
					return 0;
				}
			}.getFluidInTank(world, BlockPos.containing(x, y + 1, z), 0) < new Object() {
				// Reads this pipe's own tank 0 for the right side of the test. Example: above
				// holds 3 and this pipe holds 5, so 3 < 5 and one unit moves. With 5 above and 5
				// here nothing moves, so pipes at equal level stay put.
				public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
					if (level instanceof ILevelExtension extension) {
						IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
						if (_fh != null)
							return _fh.getFluidInTank(tank).getAmount();
					}
					// When this pipe has no handler the 0 here makes the test false for any
					// neighbour amount that is not negative, so such a pipe never sends to another
					// pipe.
					return 0;
				}
			}.getFluidInTank(world, BlockPos.containing(x, y, z), 0))
					&& new Object() {
						// Returns false when there is no handler at pos, or when its tank would
						// not take one unit of stack, being full or holding another fluid. That
						// makes the whole transfer condition false, so nothing is written to
						// either side.
						public boolean isFluidValid(LevelAccessor level, BlockPos pos, FluidStack stack, int tank) {
							// The one-unit simulated fill matches the single unit each transfer
							// moves. SIMULATE leaves the neighbour unchanged, so this test writes
							// nothing even when it passes.
							if (level instanceof ILevelExtension extension) {
								// The capability is asked for with a null side context, the same
								// query every helper in this method uses, so the reads and writes
								// for one position all go through one form of lookup.
								IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
								if (_fh != null)
									return _fh.isFluidValid(tank, stack) && _fh.fill(stack.copyWithAmount(1), IFluidHandler.FluidAction.SIMULATE) == 1;
							}
							return false;
						}
					}.isFluidValid(world, BlockPos.containing(x, y + 1, z),
							new Object() {
								// Gives a copy of this pipe's tank-0 stack, or FluidStack.EMPTY
								// with no handler. The acceptance test uses the fluid type of this
								// copy, because its amount is replaced by 1 before the simulated
								// fill.
								public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
									if (level instanceof ILevelExtension extension) {
										IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
										if (_fh != null)
											return _fh.getFluidInTank(tank).copy();
									}
									return FluidStack.EMPTY;
								}
							}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), 0)) {
				// First write of the upward transfer goes to the pipe above. Its target is its own
				// amount plus one, in this pipe's fluid, so an empty pipe above ends up holding 1
				// unit of this pipe's fluid.
				new Object() {
					// Sets one tank at pos to amount units of the fluid in stack, ignoring stack's
					// own count. It clamps to the tank's capacity, writes through a FluidTank when
					// it can reach one, and in this copy then tops up with fill when the tank is
					// still short of the target.
					public void setFluidWithAmount(LevelAccessor level, BlockPos pos, int tank, FluidStack stack, int amount) {
						if (level instanceof ILevelExtension extension) {
							IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
							if (_fh != null) {
								// Example: capacity 1000 and amount 1001 gives 1000, and amount 4
								// gives 4. Since the acceptance test already required room for one
								// more unit, this clamp only matters when the handler's fill and
								// its capacity disagree.
								int _amount = Math.min(_fh.getTankCapacity(tank), amount);
								// Only the fluid type is taken from stack; the count comes from
								// _amount. That is why callers can pass a full copy of this pipe's
								// contents and still set an exact amount.
								FluidStack _setStack = new FluidStack(stack.getFluid(), _amount);
								try {
									// getMethod finds public methods only, inherited ones
									// included. A handler class with no public getTank(int) goes
									// to the NoSuchMethodException branch instead of the invoke
									// below.
									java.lang.reflect.Method _getTank = _fh.getClass().getMethod("getTank", int.class);
									// setAccessible(true) turns off the language access check for
									// this Method object, so a public getTank declared on a class
									// that is not itself public can still be invoked.
									_getTank.setAccessible(true);
									// The tank index is passed through as given; every call in
									// this method uses index 0, matching the index the readers
									// use.
									Object _tank = _getTank.invoke(_fh, tank);
									// The object returned for this tank index is written directly
									// when it is a FluidTank. Otherwise the handler itself is
									// tried as a FluidTank. When neither is a FluidTank, the write
									// is left to the fill below.
									if (_tank instanceof FluidTank _ft) {
										// setFluid replaces the tank's whole contents, fluid type
										// included, rather than adding to them. The target amount
										// therefore already includes what the tank held before.
										_ft.setFluid(_setStack);
									} else if (_fh instanceof FluidTank _fts) {
										_fts.setFluid(_setStack);
									}
								} catch (NoSuchMethodException _e) {
									// A handler with no getTank(int) method can only be set here
									// when it is a FluidTank itself. Any other handler type is
									// written by the fill below, and no error is reported.
									if (_fh instanceof FluidTank _fts)
										_fts.setFluid(_setStack);
								} catch (IllegalAccessException | InvocationTargetException _e) {
									// A failed reflective call is only printed, and the write is
									// left to the fill below. Runtime exceptions thrown directly by
									// setFluid are not caught here and propagate to the caller.
									_e.printStackTrace();
								}
								// A handler that the lines above could not write, having no FluidTank
								// behind it, is raised to the amount through fill instead.
								if (_fh.getFluidInTank(tank).getAmount() < _amount)
									_fh.fill(new FluidStack(stack.getFluid(), _amount - _fh.getFluidInTank(tank).getAmount()), IFluidHandler.FluidAction.EXECUTE);
							}
						}
					}
				}.setFluidWithAmount(world, BlockPos.containing(x, y + 1, z), 0,
						new Object() {
							// The fluid for the neighbour comes from this pipe's own tank 0,
							// copied, so the neighbour is set to this pipe's fluid type whatever
							// it held before.
							public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).copy();
								}
								return FluidStack.EMPTY;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), (new Object() {
							// The neighbour's amount is read again instead of reusing the value
							// from the test. Nothing has been written yet in this step, so both
							// reads give the same number.
							public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).getAmount();
								}
								// A missing handler would give a target of 1, but this branch only
								// runs after the acceptance test found a handler at the same
								// position.
								return 0;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y + 1, z), 0) + 1));
				// Second write: this pipe is lowered by one unit. This copy of the writer has no
				// fill step after the reflective write, so the decrease lands only when a
				// FluidTank was reached through getTank or is the handler itself.
				new Object() {
					public void setFluidWithAmount(LevelAccessor level, BlockPos pos, int tank, FluidStack stack, int amount) {
						if (level instanceof ILevelExtension extension) {
							IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
							if (_fh != null) {
								// Here the clamp rarely bites, since the target sits below the
								// current amount. Example: 5 held, target 4, capacity 1000 gives
								// 4.
								int _amount = Math.min(_fh.getTankCapacity(tank), amount);
								// With 1 unit held the target is 0, which builds a zero-count
								// stack of this pipe's fluid and sets the tank to it.
								FluidStack _setStack = new FluidStack(stack.getFluid(), _amount);
								try {
									java.lang.reflect.Method _getTank = _fh.getClass().getMethod("getTank", int.class);
									_getTank.setAccessible(true);
									Object _tank = _getTank.invoke(_fh, tank);
									if (_tank instanceof FluidTank _ft) {
										_ft.setFluid(_setStack);
									} else if (_fh instanceof FluidTank _fts) {
										_fts.setFluid(_setStack);
									}
								} catch (NoSuchMethodException _e) {
									if (_fh instanceof FluidTank _fts)
										_fts.setFluid(_setStack);
								} catch (IllegalAccessException | InvocationTargetException _e) {
									// A failed reflective call is only printed. The neighbour has
									// already gained its unit by then, and this pipe keeps its
									// amount.
									_e.printStackTrace();
								}
							}
						}
					}
				}.setFluidWithAmount(world, BlockPos.containing(x, y, z), 0,
						new Object() {
							// This stack only supplies the fluid type for the decrement, and it is
							// this pipe's own fluid, so the type of this pipe's contents does not
							// change.
							public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).copy();
								}
								return FluidStack.EMPTY;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), (new Object() {
							// Current amount minus one, read after the neighbour's write, which
							// touched only the neighbour's position. Example: 5 gives 4.
							public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).getAmount();
								}
								// This step is reached only after the neighbour read lower than
								// this pipe. With amounts that are not negative, this pipe then
								// holds at least 1, so the target is never below 0.
								return 0;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0) - 1));
			}
		} else {
			// A neighbour above that is not a pipe gets no level comparison. A unit leaves this
			// pipe whenever the block above accepts one, even if that block already holds more
			// than this pipe.
			if ((new Object() {
				// The same one-unit acceptance test as in the pipe branch. It is evaluated first,
				// and the amount check on this pipe follows it in the condition.
				public boolean isFluidValid(LevelAccessor level, BlockPos pos, FluidStack stack, int tank) {
					if (level instanceof ILevelExtension extension) {
						IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
						if (_fh != null)
							return _fh.isFluidValid(tank, stack) && _fh.fill(stack.copyWithAmount(1), IFluidHandler.FluidAction.SIMULATE) == 1;
					}
					return false;
				}
			}.isFluidValid(world, BlockPos.containing(x, y + 1, z),
					new Object() {
						// Gives this pipe's fluid for the acceptance test. When this pipe has no
						// handler the empty stack is tested, and the amount check after it then
						// reads 0.
						public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
							if (level instanceof ILevelExtension extension) {
								IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
								if (_fh != null)
									return _fh.getFluidInTank(tank).copy();
							}
							return FluidStack.EMPTY;
						}
					}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), 0)) && (new Object() {
						// Reads this pipe's amount for the greater-than-zero guard. Only a pipe
						// holding at least one unit sends to a block that is not a pipe, which
						// keeps the later decrement target at 0 or above.
						public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
							if (level instanceof ILevelExtension extension) {
								IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
								if (_fh != null)
									return _fh.getFluidInTank(tank).getAmount();
							}
							return 0;
						}
					}.getFluidInTank(world, BlockPos.containing(x, y, z), 0) > 0)) {
				// Raises the block above to its amount plus one. Unlike the decrement, this writer
				// ends with a fill top-up, so a handler with no FluidTank behind it can still
				// receive the unit.
				new Object() {
					public void setFluidWithAmount(LevelAccessor level, BlockPos pos, int tank, FluidStack stack, int amount) {
						if (level instanceof ILevelExtension extension) {
							IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
							if (_fh != null) {
								// Example: a block above holding 999 in a 1000 tank gets target
								// 1000. One already holding 1000 never gets here, because its
								// simulated fill of one unit would return 0.
								int _amount = Math.min(_fh.getTankCapacity(tank), amount);
								FluidStack _setStack = new FluidStack(stack.getFluid(), _amount);
								try {
									// The method lookup runs again on every write; nothing is
									// cached between steps or calls.
									java.lang.reflect.Method _getTank = _fh.getClass().getMethod("getTank", int.class);
									_getTank.setAccessible(true);
									Object _tank = _getTank.invoke(_fh, tank);
									if (_tank instanceof FluidTank _ft) {
										_ft.setFluid(_setStack);
									} else if (_fh instanceof FluidTank _fts) {
										_fts.setFluid(_setStack);
									}
								} catch (NoSuchMethodException _e) {
									if (_fh instanceof FluidTank _fts)
										_fts.setFluid(_setStack);
								} catch (IllegalAccessException | InvocationTargetException _e) {
									_e.printStackTrace();
								}
								// Only the shortfall is filled. Target 6 with 5 present after the
								// reflective step fills 1; target 6 with 6 present fills nothing,
								// so a write that setFluid already made is not doubled.
								if (_fh.getFluidInTank(tank).getAmount() < _amount)
									_fh.fill(new FluidStack(stack.getFluid(), _amount - _fh.getFluidInTank(tank).getAmount()), IFluidHandler.FluidAction.EXECUTE);
							}
						}
					}
				}.setFluidWithAmount(world, BlockPos.containing(x, y + 1, z), 0,
						new Object() {
							// The stack handed to the writer is this pipe's contents; only its
							// fluid type is used for the block above.
							public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).copy();
								}
								return FluidStack.EMPTY;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), (new Object() {
							// The target for the block above is based on its own tank 0, with no
							// link to this pipe's amount, so a large tank above keeps drawing one
							// unit per call.
							public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).getAmount();
								}
								return 0;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y + 1, z), 0) + 1));
				// This pipe loses its unit through the same writer as in the pipe branch, with no
				// fill-style step after the reflective write.
				new Object() {
					public void setFluidWithAmount(LevelAccessor level, BlockPos pos, int tank, FluidStack stack, int amount) {
						if (level instanceof ILevelExtension extension) {
							IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
							if (_fh != null) {
								int _amount = Math.min(_fh.getTankCapacity(tank), amount);
								FluidStack _setStack = new FluidStack(stack.getFluid(), _amount);
								try {
									java.lang.reflect.Method _getTank = _fh.getClass().getMethod("getTank", int.class);
									_getTank.setAccessible(true);
									Object _tank = _getTank.invoke(_fh, tank);
									if (_tank instanceof FluidTank _ft) {
										_ft.setFluid(_setStack);
									} else if (_fh instanceof FluidTank _fts) {
										_fts.setFluid(_setStack);
									}
								} catch (NoSuchMethodException _e) {
									if (_fh instanceof FluidTank _fts)
										_fts.setFluid(_setStack);
								} catch (IllegalAccessException | InvocationTargetException _e) {
									// On a reflective failure the stack trace is printed and this
									// pipe's amount stays as it was.
									_e.printStackTrace();
								}
							}
						}
					}
				}.setFluidWithAmount(world, BlockPos.containing(x, y, z), 0,
						new Object() {
							public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).copy();
								}
								return FluidStack.EMPTY;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), (new Object() {
							// Example: this pipe at 3 sending to a tank above that is not a pipe
							// leaves 2, and the check below then starts from 2.
							public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).getAmount();
								}
								return 0;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0) - 1));
			}
		}
		// Below: the same two branches with y - 1 as the neighbour. Amounts are read fresh, so a
		// unit already sent upward in this call lowers the amount this pipe compares with here.
		if (world.getBlockState(BlockPos.containing(x, y - 1, z)).getBlock() == UniversalTechnologiesModBlocks.PIPE_BLOCK.get()) {
			if ((new Object() {
				public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
					if (level instanceof ILevelExtension extension) {
						IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
						if (_fh != null)
							return _fh.getFluidInTank(tank).getAmount();
					}
					return 0;
				}
			}.getFluidInTank(world, BlockPos.containing(x, y - 1, z), 0) < new Object() {
				// Example: this pipe had 5, sent one unit up and now holds 4. A pipe below holding
				// 4 no longer qualifies, while one holding 3 does.
				public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
					if (level instanceof ILevelExtension extension) {
						IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
						if (_fh != null)
							return _fh.getFluidInTank(tank).getAmount();
					}
					return 0;
				}
			}.getFluidInTank(world, BlockPos.containing(x, y, z), 0))
					&& new Object() {
						// The decision to accept rests entirely on the handler at y - 1 and the
						// fluid type of this pipe's tank 0; the level test alone is not enough for
						// a unit to move.
						public boolean isFluidValid(LevelAccessor level, BlockPos pos, FluidStack stack, int tank) {
							if (level instanceof ILevelExtension extension) {
								IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
								if (_fh != null)
									return _fh.isFluidValid(tank, stack) && _fh.fill(stack.copyWithAmount(1), IFluidHandler.FluidAction.SIMULATE) == 1;
							}
							return false;
						}
					}.isFluidValid(world, BlockPos.containing(x, y - 1, z),
							new Object() {
								public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
									if (level instanceof ILevelExtension extension) {
										IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
										if (_fh != null)
											return _fh.getFluidInTank(tank).copy();
									}
									return FluidStack.EMPTY;
								}
							}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), 0)) {
				new Object() {
					// The pipe below is written before this pipe is lowered. If that first write
					// throws an unchecked exception, the rest of execute is skipped and this pipe
					// keeps its unit.
					public void setFluidWithAmount(LevelAccessor level, BlockPos pos, int tank, FluidStack stack, int amount) {
						if (level instanceof ILevelExtension extension) {
							IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
							if (_fh != null) {
								int _amount = Math.min(_fh.getTankCapacity(tank), amount);
								FluidStack _setStack = new FluidStack(stack.getFluid(), _amount);
								try {
									// getTank is looked up by name on the runtime class of the
									// handler, so which path runs depends on that class, not on
									// the declared IFluidHandler type.
									java.lang.reflect.Method _getTank = _fh.getClass().getMethod("getTank", int.class);
									_getTank.setAccessible(true);
									Object _tank = _getTank.invoke(_fh, tank);
									if (_tank instanceof FluidTank _ft) {
										_ft.setFluid(_setStack);
									} else if (_fh instanceof FluidTank _fts) {
										_fts.setFluid(_setStack);
									}
								} catch (NoSuchMethodException _e) {
									if (_fh instanceof FluidTank _fts)
										_fts.setFluid(_setStack);
								} catch (IllegalAccessException | InvocationTargetException _e) {
									_e.printStackTrace();
								}
								// This check reads the tank after the reflective step, so it sees
								// whatever setFluid left, or the old amount when no FluidTank was
								// reached.
								if (_fh.getFluidInTank(tank).getAmount() < _amount)
									_fh.fill(new FluidStack(stack.getFluid(), _amount - _fh.getFluidInTank(tank).getAmount()), IFluidHandler.FluidAction.EXECUTE);
							}
						}
					}
				}.setFluidWithAmount(world, BlockPos.containing(x, y - 1, z), 0,
						new Object() {
							public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).copy();
								}
								return FluidStack.EMPTY;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), (new Object() {
							// The target for the pipe below is its own amount plus one. Example: 3
							// below becomes 4.
							public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).getAmount();
								}
								return 0;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y - 1, z), 0) + 1));
				// The decrement for a downward transfer. It reads this pipe's amount after the
				// pipe below was raised, which does not change this pipe's value.
				new Object() {
					public void setFluidWithAmount(LevelAccessor level, BlockPos pos, int tank, FluidStack stack, int amount) {
						if (level instanceof ILevelExtension extension) {
							IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
							if (_fh != null) {
								int _amount = Math.min(_fh.getTankCapacity(tank), amount);
								FluidStack _setStack = new FluidStack(stack.getFluid(), _amount);
								try {
									java.lang.reflect.Method _getTank = _fh.getClass().getMethod("getTank", int.class);
									_getTank.setAccessible(true);
									Object _tank = _getTank.invoke(_fh, tank);
									if (_tank instanceof FluidTank _ft) {
										_ft.setFluid(_setStack);
									} else if (_fh instanceof FluidTank _fts) {
										_fts.setFluid(_setStack);
									}
								} catch (NoSuchMethodException _e) {
									if (_fh instanceof FluidTank _fts)
										_fts.setFluid(_setStack);
								} catch (IllegalAccessException | InvocationTargetException _e) {
									// A printed reflective failure here leaves this pipe unchanged
									// for the checks that follow on the sideways neighbours.
									_e.printStackTrace();
								}
							}
						}
					}
				}.setFluidWithAmount(world, BlockPos.containing(x, y, z), 0,
						new Object() {
							public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).copy();
								}
								return FluidStack.EMPTY;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), (new Object() {
							// Example: this pipe at 4 becomes 3 after sending one unit down, and
							// the +x check then starts from 3.
							public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).getAmount();
								}
								return 0;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0) - 1));
			}
		} else {
			// A block below that is not a pipe takes a unit whenever it accepts this pipe's fluid
			// and this pipe is not empty, with no comparison of levels.
			if ((new Object() {
				public boolean isFluidValid(LevelAccessor level, BlockPos pos, FluidStack stack, int tank) {
					if (level instanceof ILevelExtension extension) {
						IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
						if (_fh != null)
							return _fh.isFluidValid(tank, stack) && _fh.fill(stack.copyWithAmount(1), IFluidHandler.FluidAction.SIMULATE) == 1;
					}
					return false;
				}
			}.isFluidValid(world, BlockPos.containing(x, y - 1, z),
					new Object() {
						public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
							if (level instanceof ILevelExtension extension) {
								IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
								if (_fh != null)
									return _fh.getFluidInTank(tank).copy();
							}
							return FluidStack.EMPTY;
						}
					}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), 0)) && (new Object() {
						// The greater-than-zero guard re-reads this pipe after any upward transfer
						// in this call. Example: 1 held, one unit sent up, 0 here, so nothing goes
						// down.
						public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
							if (level instanceof ILevelExtension extension) {
								IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
								if (_fh != null)
									return _fh.getFluidInTank(tank).getAmount();
							}
							return 0;
						}
					}.getFluidInTank(world, BlockPos.containing(x, y, z), 0) > 0)) {
				// Raises the block below by one, with the fill top-up at the end for handlers that
				// are not reachable as a FluidTank.
				new Object() {
					public void setFluidWithAmount(LevelAccessor level, BlockPos pos, int tank, FluidStack stack, int amount) {
						if (level instanceof ILevelExtension extension) {
							IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
							if (_fh != null) {
								int _amount = Math.min(_fh.getTankCapacity(tank), amount);
								FluidStack _setStack = new FluidStack(stack.getFluid(), _amount);
								try {
									java.lang.reflect.Method _getTank = _fh.getClass().getMethod("getTank", int.class);
									_getTank.setAccessible(true);
									Object _tank = _getTank.invoke(_fh, tank);
									if (_tank instanceof FluidTank _ft) {
										_ft.setFluid(_setStack);
									} else if (_fh instanceof FluidTank _fts) {
										_fts.setFluid(_setStack);
									}
								} catch (NoSuchMethodException _e) {
									if (_fh instanceof FluidTank _fts)
										_fts.setFluid(_setStack);
								} catch (IllegalAccessException | InvocationTargetException _e) {
									_e.printStackTrace();
								}
								// The fill amount is the target minus the current amount, each
								// read at this point. Example: target 10 with 9 present fills 1.
								if (_fh.getFluidInTank(tank).getAmount() < _amount)
									_fh.fill(new FluidStack(stack.getFluid(), _amount - _fh.getFluidInTank(tank).getAmount()), IFluidHandler.FluidAction.EXECUTE);
							}
						}
					}
				}.setFluidWithAmount(world, BlockPos.containing(x, y - 1, z), 0,
						new Object() {
							public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).copy();
								}
								return FluidStack.EMPTY;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), (new Object() {
							// Reads the block below for its target, its amount plus one, clamped
							// in the writer to that block's capacity.
							public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).getAmount();
								}
								return 0;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y - 1, z), 0) + 1));
				// Lowers this pipe by one after feeding the block below; there is no fill or drain
				// step in this writer.
				new Object() {
					public void setFluidWithAmount(LevelAccessor level, BlockPos pos, int tank, FluidStack stack, int amount) {
						if (level instanceof ILevelExtension extension) {
							IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
							if (_fh != null) {
								int _amount = Math.min(_fh.getTankCapacity(tank), amount);
								FluidStack _setStack = new FluidStack(stack.getFluid(), _amount);
								try {
									java.lang.reflect.Method _getTank = _fh.getClass().getMethod("getTank", int.class);
									_getTank.setAccessible(true);
									Object _tank = _getTank.invoke(_fh, tank);
									if (_tank instanceof FluidTank _ft) {
										_ft.setFluid(_setStack);
									} else if (_fh instanceof FluidTank _fts) {
										_fts.setFluid(_setStack);
									}
								} catch (NoSuchMethodException _e) {
									if (_fh instanceof FluidTank _fts)
										_fts.setFluid(_setStack);
								} catch (IllegalAccessException | InvocationTargetException _e) {
									// When reflection fails, only the printed trace records it,
									// and this pipe keeps the unit the block below has already
									// received.
									_e.printStackTrace();
								}
							}
						}
					}
				}.setFluidWithAmount(world, BlockPos.containing(x, y, z), 0,
						new Object() {
							public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).copy();
								}
								return FluidStack.EMPTY;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), (new Object() {
							public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).getAmount();
								}
								return 0;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0) - 1));
			}
		}
		// +x neighbour: same two branches. By now up to two units may have left this pipe in this
		// call, and the comparison uses the amount left after them.
		if (world.getBlockState(BlockPos.containing(x + 1, y, z)).getBlock() == UniversalTechnologiesModBlocks.PIPE_BLOCK.get()) {
			if ((new Object() {
				public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
					if (level instanceof ILevelExtension extension) {
						IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
						if (_fh != null)
							return _fh.getFluidInTank(tank).getAmount();
					}
					return 0;
				}
			}.getFluidInTank(world, BlockPos.containing(x + 1, y, z), 0) < new Object() {
				// Reads this pipe for the +x comparison. Example: it started at 6, sent one up and
				// one down, and now reads 4, so a +x pipe at 4 gets nothing.
				public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
					if (level instanceof ILevelExtension extension) {
						IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
						if (_fh != null)
							return _fh.getFluidInTank(tank).getAmount();
					}
					return 0;
				}
			}.getFluidInTank(world, BlockPos.containing(x, y, z), 0))
					&& new Object() {
						// The acceptance test runs against the +x block only after the level test
						// passed, because of the short-circuit in the condition.
						public boolean isFluidValid(LevelAccessor level, BlockPos pos, FluidStack stack, int tank) {
							if (level instanceof ILevelExtension extension) {
								IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
								if (_fh != null)
									return _fh.isFluidValid(tank, stack) && _fh.fill(stack.copyWithAmount(1), IFluidHandler.FluidAction.SIMULATE) == 1;
							}
							return false;
						}
					}.isFluidValid(world, BlockPos.containing(x + 1, y, z),
							new Object() {
								public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
									if (level instanceof ILevelExtension extension) {
										IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
										if (_fh != null)
											return _fh.getFluidInTank(tank).copy();
									}
									return FluidStack.EMPTY;
								}
							}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), 0)) {
				// Raises the +x pipe to its amount plus one in this pipe's fluid, replacing
				// whatever fluid type it held.
				new Object() {
					public void setFluidWithAmount(LevelAccessor level, BlockPos pos, int tank, FluidStack stack, int amount) {
						if (level instanceof ILevelExtension extension) {
							IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
							if (_fh != null) {
								int _amount = Math.min(_fh.getTankCapacity(tank), amount);
								FluidStack _setStack = new FluidStack(stack.getFluid(), _amount);
								try {
									java.lang.reflect.Method _getTank = _fh.getClass().getMethod("getTank", int.class);
									_getTank.setAccessible(true);
									Object _tank = _getTank.invoke(_fh, tank);
									if (_tank instanceof FluidTank _ft) {
										_ft.setFluid(_setStack);
									} else if (_fh instanceof FluidTank _fts) {
										_fts.setFluid(_setStack);
									}
								} catch (NoSuchMethodException _e) {
									if (_fh instanceof FluidTank _fts)
										_fts.setFluid(_setStack);
								} catch (IllegalAccessException | InvocationTargetException _e) {
									_e.printStackTrace();
								}
								// The top-up fill only adds when the reflective step left the +x
								// tank short. Example: target 4, present 3, fills 1.
								if (_fh.getFluidInTank(tank).getAmount() < _amount)
									_fh.fill(new FluidStack(stack.getFluid(), _amount - _fh.getFluidInTank(tank).getAmount()), IFluidHandler.FluidAction.EXECUTE);
							}
						}
					}
				}.setFluidWithAmount(world, BlockPos.containing(x + 1, y, z), 0,
						new Object() {
							public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).copy();
								}
								return FluidStack.EMPTY;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), (new Object() {
							// The +x pipe's amount is read again for its target. Example: 2
							// becomes 3.
							public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).getAmount();
								}
								return 0;
							}
						}.getFluidInTank(world, BlockPos.containing(x + 1, y, z), 0) + 1));
				// Lowers this pipe after the +x transfer. Its new amount feeds the -x, +z and -z
				// checks that follow.
				new Object() {
					public void setFluidWithAmount(LevelAccessor level, BlockPos pos, int tank, FluidStack stack, int amount) {
						if (level instanceof ILevelExtension extension) {
							IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
							if (_fh != null) {
								int _amount = Math.min(_fh.getTankCapacity(tank), amount);
								FluidStack _setStack = new FluidStack(stack.getFluid(), _amount);
								try {
									java.lang.reflect.Method _getTank = _fh.getClass().getMethod("getTank", int.class);
									_getTank.setAccessible(true);
									Object _tank = _getTank.invoke(_fh, tank);
									if (_tank instanceof FluidTank _ft) {
										_ft.setFluid(_setStack);
									} else if (_fh instanceof FluidTank _fts) {
										_fts.setFluid(_setStack);
									}
								} catch (NoSuchMethodException _e) {
									if (_fh instanceof FluidTank _fts)
										_fts.setFluid(_setStack);
								} catch (IllegalAccessException | InvocationTargetException _e) {
									_e.printStackTrace();
								}
							}
						}
					}
				}.setFluidWithAmount(world, BlockPos.containing(x, y, z), 0,
						new Object() {
							public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).copy();
								}
								return FluidStack.EMPTY;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), (new Object() {
							// Example: this pipe at 4 drops to 3 after sending to the +x pipe.
							public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).getAmount();
								}
								return 0;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0) - 1));
			}
		} else {
			// A +x block that is not a pipe draws a unit whenever it accepts the fluid and this
			// pipe has any left, regardless of how full this pipe is compared with it.
			if ((new Object() {
				public boolean isFluidValid(LevelAccessor level, BlockPos pos, FluidStack stack, int tank) {
					if (level instanceof ILevelExtension extension) {
						IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
						if (_fh != null)
							return _fh.isFluidValid(tank, stack) && _fh.fill(stack.copyWithAmount(1), IFluidHandler.FluidAction.SIMULATE) == 1;
					}
					return false;
				}
			}.isFluidValid(world, BlockPos.containing(x + 1, y, z),
					new Object() {
						public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
							if (level instanceof ILevelExtension extension) {
								IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
								if (_fh != null)
									return _fh.getFluidInTank(tank).copy();
							}
							return FluidStack.EMPTY;
						}
					}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), 0)) && (new Object() {
						// The guard reads this pipe after the upward and downward steps. A pipe
						// that started with 2 and already sent both units reads 0 here and sends
						// nothing to +x.
						public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
							if (level instanceof ILevelExtension extension) {
								IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
								if (_fh != null)
									return _fh.getFluidInTank(tank).getAmount();
							}
							return 0;
						}
					}.getFluidInTank(world, BlockPos.containing(x, y, z), 0) > 0)) {
				// Raises the +x block. Because of the fill top-up, a handler whose getTank returns
				// something that is not a FluidTank can still be raised through fill.
				new Object() {
					public void setFluidWithAmount(LevelAccessor level, BlockPos pos, int tank, FluidStack stack, int amount) {
						if (level instanceof ILevelExtension extension) {
							IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
							if (_fh != null) {
								int _amount = Math.min(_fh.getTankCapacity(tank), amount);
								FluidStack _setStack = new FluidStack(stack.getFluid(), _amount);
								try {
									java.lang.reflect.Method _getTank = _fh.getClass().getMethod("getTank", int.class);
									_getTank.setAccessible(true);
									Object _tank = _getTank.invoke(_fh, tank);
									if (_tank instanceof FluidTank _ft) {
										_ft.setFluid(_setStack);
									} else if (_fh instanceof FluidTank _fts) {
										_fts.setFluid(_setStack);
									}
								} catch (NoSuchMethodException _e) {
									if (_fh instanceof FluidTank _fts)
										_fts.setFluid(_setStack);
								} catch (IllegalAccessException | InvocationTargetException _e) {
									_e.printStackTrace();
								}
								if (_fh.getFluidInTank(tank).getAmount() < _amount)
									_fh.fill(new FluidStack(stack.getFluid(), _amount - _fh.getFluidInTank(tank).getAmount()), IFluidHandler.FluidAction.EXECUTE);
							}
						}
					}
				}.setFluidWithAmount(world, BlockPos.containing(x + 1, y, z), 0,
						new Object() {
							// This pipe's stack supplies only the fluid type; the +x block's tank
							// 0 ends up holding this pipe's fluid.
							public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).copy();
								}
								return FluidStack.EMPTY;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), (new Object() {
							// Target for the +x block: its own amount plus one. Example: 0 becomes
							// 1, in this pipe's fluid.
							public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).getAmount();
								}
								return 0;
							}
						}.getFluidInTank(world, BlockPos.containing(x + 1, y, z), 0) + 1));
				// Decrement for the +x transfer, through the writer without the fill step.
				new Object() {
					public void setFluidWithAmount(LevelAccessor level, BlockPos pos, int tank, FluidStack stack, int amount) {
						if (level instanceof ILevelExtension extension) {
							IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
							if (_fh != null) {
								int _amount = Math.min(_fh.getTankCapacity(tank), amount);
								FluidStack _setStack = new FluidStack(stack.getFluid(), _amount);
								try {
									java.lang.reflect.Method _getTank = _fh.getClass().getMethod("getTank", int.class);
									_getTank.setAccessible(true);
									Object _tank = _getTank.invoke(_fh, tank);
									if (_tank instanceof FluidTank _ft) {
										_ft.setFluid(_setStack);
									} else if (_fh instanceof FluidTank _fts) {
										_fts.setFluid(_setStack);
									}
								} catch (NoSuchMethodException _e) {
									if (_fh instanceof FluidTank _fts)
										_fts.setFluid(_setStack);
								} catch (IllegalAccessException | InvocationTargetException _e) {
									_e.printStackTrace();
								}
							}
						}
					}
				}.setFluidWithAmount(world, BlockPos.containing(x, y, z), 0,
						new Object() {
							public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).copy();
								}
								return FluidStack.EMPTY;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), (new Object() {
							// Example: this pipe at 1 drops to 0 here, and every later guard and
							// level test then stops further transfers in this call.
							public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).getAmount();
								}
								return 0;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0) - 1));
			}
		}
		// -x neighbour: same two branches. Its level test uses this pipe's amount after the above,
		// below and +x steps.
		if (world.getBlockState(BlockPos.containing(x - 1, y, z)).getBlock() == UniversalTechnologiesModBlocks.PIPE_BLOCK.get()) {
			if ((new Object() {
				public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
					if (level instanceof ILevelExtension extension) {
						IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
						if (_fh != null)
							return _fh.getFluidInTank(tank).getAmount();
					}
					return 0;
				}
			}.getFluidInTank(world, BlockPos.containing(x - 1, y, z), 0) < new Object() {
				// Reads this pipe for the -x test. Example: it started at 8, lost three units to
				// earlier neighbours and reads 5, so a -x pipe at 4 qualifies.
				public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
					if (level instanceof ILevelExtension extension) {
						IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
						if (_fh != null)
							return _fh.getFluidInTank(tank).getAmount();
					}
					return 0;
				}
			}.getFluidInTank(world, BlockPos.containing(x, y, z), 0))
					&& new Object() {
						// The -x pipe must accept one unit of this pipe's fluid; a full -x pipe
						// fails the simulated fill and stays unchanged.
						public boolean isFluidValid(LevelAccessor level, BlockPos pos, FluidStack stack, int tank) {
							if (level instanceof ILevelExtension extension) {
								IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
								if (_fh != null)
									return _fh.isFluidValid(tank, stack) && _fh.fill(stack.copyWithAmount(1), IFluidHandler.FluidAction.SIMULATE) == 1;
							}
							return false;
						}
					}.isFluidValid(world, BlockPos.containing(x - 1, y, z),
							new Object() {
								public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
									if (level instanceof ILevelExtension extension) {
										IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
										if (_fh != null)
											return _fh.getFluidInTank(tank).copy();
									}
									return FluidStack.EMPTY;
								}
							}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), 0)) {
				// Raises the -x pipe first, then this pipe is lowered, keeping the write order
				// used for every neighbour.
				new Object() {
					public void setFluidWithAmount(LevelAccessor level, BlockPos pos, int tank, FluidStack stack, int amount) {
						if (level instanceof ILevelExtension extension) {
							IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
							if (_fh != null) {
								int _amount = Math.min(_fh.getTankCapacity(tank), amount);
								FluidStack _setStack = new FluidStack(stack.getFluid(), _amount);
								try {
									java.lang.reflect.Method _getTank = _fh.getClass().getMethod("getTank", int.class);
									_getTank.setAccessible(true);
									Object _tank = _getTank.invoke(_fh, tank);
									if (_tank instanceof FluidTank _ft) {
										_ft.setFluid(_setStack);
									} else if (_fh instanceof FluidTank _fts) {
										_fts.setFluid(_setStack);
									}
								} catch (NoSuchMethodException _e) {
									if (_fh instanceof FluidTank _fts)
										_fts.setFluid(_setStack);
								} catch (IllegalAccessException | InvocationTargetException _e) {
									_e.printStackTrace();
								}
								// Shortfall top-up for the -x pipe. Example: target 5, present 4
								// after the reflective step, fills 1.
								if (_fh.getFluidInTank(tank).getAmount() < _amount)
									_fh.fill(new FluidStack(stack.getFluid(), _amount - _fh.getFluidInTank(tank).getAmount()), IFluidHandler.FluidAction.EXECUTE);
							}
						}
					}
				}.setFluidWithAmount(world, BlockPos.containing(x - 1, y, z), 0,
						new Object() {
							public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).copy();
								}
								return FluidStack.EMPTY;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), (new Object() {
							// Example: a -x pipe at 4 gets target 5, clamped to its capacity in
							// the writer.
							public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).getAmount();
								}
								return 0;
							}
						}.getFluidInTank(world, BlockPos.containing(x - 1, y, z), 0) + 1));
				// Lowers this pipe for the -x transfer. Example: 5 becomes 4.
				new Object() {
					public void setFluidWithAmount(LevelAccessor level, BlockPos pos, int tank, FluidStack stack, int amount) {
						if (level instanceof ILevelExtension extension) {
							IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
							if (_fh != null) {
								int _amount = Math.min(_fh.getTankCapacity(tank), amount);
								FluidStack _setStack = new FluidStack(stack.getFluid(), _amount);
								try {
									java.lang.reflect.Method _getTank = _fh.getClass().getMethod("getTank", int.class);
									_getTank.setAccessible(true);
									Object _tank = _getTank.invoke(_fh, tank);
									if (_tank instanceof FluidTank _ft) {
										_ft.setFluid(_setStack);
									} else if (_fh instanceof FluidTank _fts) {
										_fts.setFluid(_setStack);
									}
								} catch (NoSuchMethodException _e) {
									if (_fh instanceof FluidTank _fts)
										_fts.setFluid(_setStack);
								} catch (IllegalAccessException | InvocationTargetException _e) {
									_e.printStackTrace();
								}
							}
						}
					}
				}.setFluidWithAmount(world, BlockPos.containing(x, y, z), 0,
						new Object() {
							public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).copy();
								}
								return FluidStack.EMPTY;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), (new Object() {
							// This re-read sees the value after the -x write, which only touched
							// the -x position, so it still matches this pipe's amount before the
							// decrement.
							public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).getAmount();
								}
								return 0;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0) - 1));
			}
		} else {
			// A -x block that is not a pipe gets a unit on acceptance and a non-empty pipe alone,
			// as for the other sides.
			if ((new Object() {
				public boolean isFluidValid(LevelAccessor level, BlockPos pos, FluidStack stack, int tank) {
					if (level instanceof ILevelExtension extension) {
						IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
						if (_fh != null)
							return _fh.isFluidValid(tank, stack) && _fh.fill(stack.copyWithAmount(1), IFluidHandler.FluidAction.SIMULATE) == 1;
					}
					return false;
				}
			}.isFluidValid(world, BlockPos.containing(x - 1, y, z),
					new Object() {
						public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
							if (level instanceof ILevelExtension extension) {
								IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
								if (_fh != null)
									return _fh.getFluidInTank(tank).copy();
							}
							return FluidStack.EMPTY;
						}
					}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), 0)) && (new Object() {
						// Guard on this pipe's amount after three earlier steps. Only a pipe
						// holding at least one unit continues.
						public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
							if (level instanceof ILevelExtension extension) {
								IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
								if (_fh != null)
									return _fh.getFluidInTank(tank).getAmount();
							}
							return 0;
						}
					}.getFluidInTank(world, BlockPos.containing(x, y, z), 0) > 0)) {
				// Raises the -x block by one unit, with the fill top-up after the reflective
				// write.
				new Object() {
					public void setFluidWithAmount(LevelAccessor level, BlockPos pos, int tank, FluidStack stack, int amount) {
						if (level instanceof ILevelExtension extension) {
							IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
							if (_fh != null) {
								int _amount = Math.min(_fh.getTankCapacity(tank), amount);
								FluidStack _setStack = new FluidStack(stack.getFluid(), _amount);
								try {
									java.lang.reflect.Method _getTank = _fh.getClass().getMethod("getTank", int.class);
									_getTank.setAccessible(true);
									Object _tank = _getTank.invoke(_fh, tank);
									if (_tank instanceof FluidTank _ft) {
										_ft.setFluid(_setStack);
									} else if (_fh instanceof FluidTank _fts) {
										_fts.setFluid(_setStack);
									}
								} catch (NoSuchMethodException _e) {
									if (_fh instanceof FluidTank _fts)
										_fts.setFluid(_setStack);
								} catch (IllegalAccessException | InvocationTargetException _e) {
									_e.printStackTrace();
								}
								// The top-up uses the -x block's own fluid handler, so the amount
								// it adds is whatever that handler's fill takes.
								if (_fh.getFluidInTank(tank).getAmount() < _amount)
									_fh.fill(new FluidStack(stack.getFluid(), _amount - _fh.getFluidInTank(tank).getAmount()), IFluidHandler.FluidAction.EXECUTE);
							}
						}
					}
				}.setFluidWithAmount(world, BlockPos.containing(x - 1, y, z), 0,
						new Object() {
							public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).copy();
								}
								return FluidStack.EMPTY;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), (new Object() {
							// Target for the -x block is its own amount plus one. Example: 7
							// becomes 8.
							public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).getAmount();
								}
								return 0;
							}
						}.getFluidInTank(world, BlockPos.containing(x - 1, y, z), 0) + 1));
				// Lowers this pipe after feeding the -x block.
				new Object() {
					public void setFluidWithAmount(LevelAccessor level, BlockPos pos, int tank, FluidStack stack, int amount) {
						if (level instanceof ILevelExtension extension) {
							IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
							if (_fh != null) {
								int _amount = Math.min(_fh.getTankCapacity(tank), amount);
								FluidStack _setStack = new FluidStack(stack.getFluid(), _amount);
								try {
									java.lang.reflect.Method _getTank = _fh.getClass().getMethod("getTank", int.class);
									_getTank.setAccessible(true);
									Object _tank = _getTank.invoke(_fh, tank);
									if (_tank instanceof FluidTank _ft) {
										_ft.setFluid(_setStack);
									} else if (_fh instanceof FluidTank _fts) {
										_fts.setFluid(_setStack);
									}
								} catch (NoSuchMethodException _e) {
									if (_fh instanceof FluidTank _fts)
										_fts.setFluid(_setStack);
								} catch (IllegalAccessException | InvocationTargetException _e) {
									_e.printStackTrace();
								}
							}
						}
					}
				}.setFluidWithAmount(world, BlockPos.containing(x, y, z), 0,
						new Object() {
							public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).copy();
								}
								return FluidStack.EMPTY;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), (new Object() {
							// Example: this pipe at 2 becomes 1 after the -x transfer, leaving one
							// unit for the +z and -z steps.
							public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).getAmount();
								}
								return 0;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0) - 1));
			}
		}
		// +z neighbour: same two branches. Its tests see this pipe after up to four earlier
		// transfers in this call.
		if (world.getBlockState(BlockPos.containing(x, y, z + 1)).getBlock() == UniversalTechnologiesModBlocks.PIPE_BLOCK.get()) {
			if ((new Object() {
				public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
					if (level instanceof ILevelExtension extension) {
						IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
						if (_fh != null)
							return _fh.getFluidInTank(tank).getAmount();
					}
					return 0;
				}
			}.getFluidInTank(world, BlockPos.containing(x, y, z + 1), 0) < new Object() {
				// Reads this pipe for the +z level test. Example: it started at 9, sent four units
				// and reads 5, so a +z pipe at 4 gets a unit and ends at 5.
				public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
					if (level instanceof ILevelExtension extension) {
						IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
						if (_fh != null)
							return _fh.getFluidInTank(tank).getAmount();
					}
					return 0;
				}
			}.getFluidInTank(world, BlockPos.containing(x, y, z), 0))
					&& new Object() {
						// Acceptance at z + 1 for one unit of this pipe's fluid, tested only after
						// the +z pipe read lower.
						public boolean isFluidValid(LevelAccessor level, BlockPos pos, FluidStack stack, int tank) {
							if (level instanceof ILevelExtension extension) {
								IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
								if (_fh != null)
									return _fh.isFluidValid(tank, stack) && _fh.fill(stack.copyWithAmount(1), IFluidHandler.FluidAction.SIMULATE) == 1;
							}
							return false;
						}
					}.isFluidValid(world, BlockPos.containing(x, y, z + 1),
							new Object() {
								public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
									if (level instanceof ILevelExtension extension) {
										IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
										if (_fh != null)
											return _fh.getFluidInTank(tank).copy();
									}
									return FluidStack.EMPTY;
								}
							}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), 0)) {
				// Raises the +z pipe by one in this pipe's fluid.
				new Object() {
					public void setFluidWithAmount(LevelAccessor level, BlockPos pos, int tank, FluidStack stack, int amount) {
						if (level instanceof ILevelExtension extension) {
							IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
							if (_fh != null) {
								int _amount = Math.min(_fh.getTankCapacity(tank), amount);
								FluidStack _setStack = new FluidStack(stack.getFluid(), _amount);
								try {
									java.lang.reflect.Method _getTank = _fh.getClass().getMethod("getTank", int.class);
									_getTank.setAccessible(true);
									Object _tank = _getTank.invoke(_fh, tank);
									if (_tank instanceof FluidTank _ft) {
										_ft.setFluid(_setStack);
									} else if (_fh instanceof FluidTank _fts) {
										_fts.setFluid(_setStack);
									}
								} catch (NoSuchMethodException _e) {
									if (_fh instanceof FluidTank _fts)
										_fts.setFluid(_setStack);
								} catch (IllegalAccessException | InvocationTargetException _e) {
									_e.printStackTrace();
								}
								// Fill top-up for the +z pipe when the reflective step left it
								// below the target.
								if (_fh.getFluidInTank(tank).getAmount() < _amount)
									_fh.fill(new FluidStack(stack.getFluid(), _amount - _fh.getFluidInTank(tank).getAmount()), IFluidHandler.FluidAction.EXECUTE);
							}
						}
					}
				}.setFluidWithAmount(world, BlockPos.containing(x, y, z + 1), 0,
						new Object() {
							public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).copy();
								}
								return FluidStack.EMPTY;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), (new Object() {
							// Example: a +z pipe at 0 gets target 1.
							public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).getAmount();
								}
								return 0;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z + 1), 0) + 1));
				// Lowers this pipe for the +z transfer, without a fill step.
				new Object() {
					public void setFluidWithAmount(LevelAccessor level, BlockPos pos, int tank, FluidStack stack, int amount) {
						if (level instanceof ILevelExtension extension) {
							IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
							if (_fh != null) {
								int _amount = Math.min(_fh.getTankCapacity(tank), amount);
								FluidStack _setStack = new FluidStack(stack.getFluid(), _amount);
								try {
									java.lang.reflect.Method _getTank = _fh.getClass().getMethod("getTank", int.class);
									_getTank.setAccessible(true);
									Object _tank = _getTank.invoke(_fh, tank);
									if (_tank instanceof FluidTank _ft) {
										_ft.setFluid(_setStack);
									} else if (_fh instanceof FluidTank _fts) {
										_fts.setFluid(_setStack);
									}
								} catch (NoSuchMethodException _e) {
									if (_fh instanceof FluidTank _fts)
										_fts.setFluid(_setStack);
								} catch (IllegalAccessException | InvocationTargetException _e) {
									_e.printStackTrace();
								}
							}
						}
					}
				}.setFluidWithAmount(world, BlockPos.containing(x, y, z), 0,
						new Object() {
							public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).copy();
								}
								return FluidStack.EMPTY;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), (new Object() {
							// Example: this pipe at 5 becomes 4.
							public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).getAmount();
								}
								return 0;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0) - 1));
			}
		} else {
			// A +z block that is not a pipe is fed on acceptance whenever this pipe is not empty.
			if ((new Object() {
				public boolean isFluidValid(LevelAccessor level, BlockPos pos, FluidStack stack, int tank) {
					if (level instanceof ILevelExtension extension) {
						IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
						if (_fh != null)
							return _fh.isFluidValid(tank, stack) && _fh.fill(stack.copyWithAmount(1), IFluidHandler.FluidAction.SIMULATE) == 1;
					}
					return false;
				}
			}.isFluidValid(world, BlockPos.containing(x, y, z + 1),
					new Object() {
						public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
							if (level instanceof ILevelExtension extension) {
								IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
								if (_fh != null)
									return _fh.getFluidInTank(tank).copy();
							}
							return FluidStack.EMPTY;
						}
					}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), 0)) && (new Object() {
						// Guard read after four earlier steps. Example: it started at 4, sent four
						// units and reads 0, so +z gets nothing.
						public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
							if (level instanceof ILevelExtension extension) {
								IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
								if (_fh != null)
									return _fh.getFluidInTank(tank).getAmount();
							}
							return 0;
						}
					}.getFluidInTank(world, BlockPos.containing(x, y, z), 0) > 0)) {
				// Raises the +z block by one unit, with the fill top-up at the end.
				new Object() {
					public void setFluidWithAmount(LevelAccessor level, BlockPos pos, int tank, FluidStack stack, int amount) {
						if (level instanceof ILevelExtension extension) {
							IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
							if (_fh != null) {
								int _amount = Math.min(_fh.getTankCapacity(tank), amount);
								FluidStack _setStack = new FluidStack(stack.getFluid(), _amount);
								try {
									java.lang.reflect.Method _getTank = _fh.getClass().getMethod("getTank", int.class);
									_getTank.setAccessible(true);
									Object _tank = _getTank.invoke(_fh, tank);
									if (_tank instanceof FluidTank _ft) {
										_ft.setFluid(_setStack);
									} else if (_fh instanceof FluidTank _fts) {
										_fts.setFluid(_setStack);
									}
								} catch (NoSuchMethodException _e) {
									if (_fh instanceof FluidTank _fts)
										_fts.setFluid(_setStack);
								} catch (IllegalAccessException | InvocationTargetException _e) {
									_e.printStackTrace();
								}
								// The top-up compares the +z tank with the clamped target, so a
								// tank at capacity gets no fill.
								if (_fh.getFluidInTank(tank).getAmount() < _amount)
									_fh.fill(new FluidStack(stack.getFluid(), _amount - _fh.getFluidInTank(tank).getAmount()), IFluidHandler.FluidAction.EXECUTE);
							}
						}
					}
				}.setFluidWithAmount(world, BlockPos.containing(x, y, z + 1), 0,
						new Object() {
							public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).copy();
								}
								return FluidStack.EMPTY;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), (new Object() {
							// Target for the +z block is its amount plus one.
							public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).getAmount();
								}
								return 0;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z + 1), 0) + 1));
				// Lowers this pipe after the +z transfer; -z is the only neighbour still to be
				// checked.
				new Object() {
					public void setFluidWithAmount(LevelAccessor level, BlockPos pos, int tank, FluidStack stack, int amount) {
						if (level instanceof ILevelExtension extension) {
							IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
							if (_fh != null) {
								int _amount = Math.min(_fh.getTankCapacity(tank), amount);
								FluidStack _setStack = new FluidStack(stack.getFluid(), _amount);
								try {
									java.lang.reflect.Method _getTank = _fh.getClass().getMethod("getTank", int.class);
									_getTank.setAccessible(true);
									Object _tank = _getTank.invoke(_fh, tank);
									if (_tank instanceof FluidTank _ft) {
										_ft.setFluid(_setStack);
									} else if (_fh instanceof FluidTank _fts) {
										_fts.setFluid(_setStack);
									}
								} catch (NoSuchMethodException _e) {
									if (_fh instanceof FluidTank _fts)
										_fts.setFluid(_setStack);
								} catch (IllegalAccessException | InvocationTargetException _e) {
									_e.printStackTrace();
								}
							}
						}
					}
				}.setFluidWithAmount(world, BlockPos.containing(x, y, z), 0,
						new Object() {
							public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).copy();
								}
								return FluidStack.EMPTY;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), (new Object() {
							// Example: this pipe at 3 becomes 2.
							public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).getAmount();
								}
								return 0;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0) - 1));
			}
		}
		// -z neighbour, checked last. Its tests see this pipe after all five earlier steps, so it
		// is the side most often left with nothing when this pipe runs low.
		if (world.getBlockState(BlockPos.containing(x, y, z - 1)).getBlock() == UniversalTechnologiesModBlocks.PIPE_BLOCK.get()) {
			if ((new Object() {
				public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
					if (level instanceof ILevelExtension extension) {
						IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
						if (_fh != null)
							return _fh.getFluidInTank(tank).getAmount();
					}
					return 0;
				}
			}.getFluidInTank(world, BlockPos.containing(x, y, z - 1), 0) < new Object() {
				// Reads this pipe for the -z level test. Example: it started at 6, sent five units
				// and reads 1, so only a -z pipe at 0 gets a unit.
				public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
					if (level instanceof ILevelExtension extension) {
						IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
						if (_fh != null)
							return _fh.getFluidInTank(tank).getAmount();
					}
					return 0;
				}
			}.getFluidInTank(world, BlockPos.containing(x, y, z), 0))
					&& new Object() {
						// Acceptance at z - 1 for one unit, only after the -z pipe read lower than
						// this pipe.
						public boolean isFluidValid(LevelAccessor level, BlockPos pos, FluidStack stack, int tank) {
							if (level instanceof ILevelExtension extension) {
								IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
								if (_fh != null)
									return _fh.isFluidValid(tank, stack) && _fh.fill(stack.copyWithAmount(1), IFluidHandler.FluidAction.SIMULATE) == 1;
							}
							return false;
						}
					}.isFluidValid(world, BlockPos.containing(x, y, z - 1),
							new Object() {
								public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
									if (level instanceof ILevelExtension extension) {
										IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
										if (_fh != null)
											return _fh.getFluidInTank(tank).copy();
									}
									return FluidStack.EMPTY;
								}
							}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), 0)) {
				// Raises the -z pipe by one in this pipe's fluid.
				new Object() {
					public void setFluidWithAmount(LevelAccessor level, BlockPos pos, int tank, FluidStack stack, int amount) {
						if (level instanceof ILevelExtension extension) {
							IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
							if (_fh != null) {
								int _amount = Math.min(_fh.getTankCapacity(tank), amount);
								FluidStack _setStack = new FluidStack(stack.getFluid(), _amount);
								try {
									java.lang.reflect.Method _getTank = _fh.getClass().getMethod("getTank", int.class);
									_getTank.setAccessible(true);
									Object _tank = _getTank.invoke(_fh, tank);
									if (_tank instanceof FluidTank _ft) {
										_ft.setFluid(_setStack);
									} else if (_fh instanceof FluidTank _fts) {
										_fts.setFluid(_setStack);
									}
								} catch (NoSuchMethodException _e) {
									if (_fh instanceof FluidTank _fts)
										_fts.setFluid(_setStack);
								} catch (IllegalAccessException | InvocationTargetException _e) {
									_e.printStackTrace();
								}
								// Fill top-up for the -z pipe when the reflective step left it
								// short of the target.
								if (_fh.getFluidInTank(tank).getAmount() < _amount)
									_fh.fill(new FluidStack(stack.getFluid(), _amount - _fh.getFluidInTank(tank).getAmount()), IFluidHandler.FluidAction.EXECUTE);
							}
						}
					}
				}.setFluidWithAmount(world, BlockPos.containing(x, y, z - 1), 0,
						new Object() {
							public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).copy();
								}
								return FluidStack.EMPTY;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), (new Object() {
							// Example: a -z pipe at 0 gets target 1, in this pipe's fluid.
							public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).getAmount();
								}
								return 0;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z - 1), 0) + 1));
				// Lowers this pipe for the -z transfer; this is the last write a pipe-to-pipe
				// transfer can make in the call.
				new Object() {
					public void setFluidWithAmount(LevelAccessor level, BlockPos pos, int tank, FluidStack stack, int amount) {
						if (level instanceof ILevelExtension extension) {
							IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
							if (_fh != null) {
								int _amount = Math.min(_fh.getTankCapacity(tank), amount);
								FluidStack _setStack = new FluidStack(stack.getFluid(), _amount);
								try {
									java.lang.reflect.Method _getTank = _fh.getClass().getMethod("getTank", int.class);
									_getTank.setAccessible(true);
									Object _tank = _getTank.invoke(_fh, tank);
									if (_tank instanceof FluidTank _ft) {
										_ft.setFluid(_setStack);
									} else if (_fh instanceof FluidTank _fts) {
										_fts.setFluid(_setStack);
									}
								} catch (NoSuchMethodException _e) {
									if (_fh instanceof FluidTank _fts)
										_fts.setFluid(_setStack);
								} catch (IllegalAccessException | InvocationTargetException _e) {
									_e.printStackTrace();
								}
							}
						}
					}
				}.setFluidWithAmount(world, BlockPos.containing(x, y, z), 0,
						new Object() {
							public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).copy();
								}
								return FluidStack.EMPTY;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), (new Object() {
							// Example: this pipe at 1 becomes 0, so it ends the call empty.
							public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).getAmount();
								}
								return 0;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0) - 1));
			}
		} else {
			// A -z block that is not a pipe is fed on acceptance when this pipe still holds fluid
			// after the other five steps.
			if ((new Object() {
				public boolean isFluidValid(LevelAccessor level, BlockPos pos, FluidStack stack, int tank) {
					if (level instanceof ILevelExtension extension) {
						IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
						if (_fh != null)
							return _fh.isFluidValid(tank, stack) && _fh.fill(stack.copyWithAmount(1), IFluidHandler.FluidAction.SIMULATE) == 1;
					}
					return false;
				}
			}.isFluidValid(world, BlockPos.containing(x, y, z - 1),
					new Object() {
						public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
							if (level instanceof ILevelExtension extension) {
								IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
								if (_fh != null)
									return _fh.getFluidInTank(tank).copy();
							}
							return FluidStack.EMPTY;
						}
					}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), 0)) && (new Object() {
						// Guard read after all five earlier steps; a pipe emptied by them sends
						// nothing to -z.
						public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
							if (level instanceof ILevelExtension extension) {
								IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
								if (_fh != null)
									return _fh.getFluidInTank(tank).getAmount();
							}
							return 0;
						}
					}.getFluidInTank(world, BlockPos.containing(x, y, z), 0) > 0)) {
				// Raises the -z block by one unit, with the fill top-up after the reflective
				// write.
				new Object() {
					public void setFluidWithAmount(LevelAccessor level, BlockPos pos, int tank, FluidStack stack, int amount) {
						if (level instanceof ILevelExtension extension) {
							IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
							if (_fh != null) {
								int _amount = Math.min(_fh.getTankCapacity(tank), amount);
								FluidStack _setStack = new FluidStack(stack.getFluid(), _amount);
								try {
									java.lang.reflect.Method _getTank = _fh.getClass().getMethod("getTank", int.class);
									_getTank.setAccessible(true);
									Object _tank = _getTank.invoke(_fh, tank);
									if (_tank instanceof FluidTank _ft) {
										_ft.setFluid(_setStack);
									} else if (_fh instanceof FluidTank _fts) {
										_fts.setFluid(_setStack);
									}
								} catch (NoSuchMethodException _e) {
									if (_fh instanceof FluidTank _fts)
										_fts.setFluid(_setStack);
								} catch (IllegalAccessException | InvocationTargetException _e) {
									_e.printStackTrace();
								}
								// Shortfall fill for the -z block. Example: target 3, present 2,
								// fills 1.
								if (_fh.getFluidInTank(tank).getAmount() < _amount)
									_fh.fill(new FluidStack(stack.getFluid(), _amount - _fh.getFluidInTank(tank).getAmount()), IFluidHandler.FluidAction.EXECUTE);
							}
						}
					}
				}.setFluidWithAmount(world, BlockPos.containing(x, y, z - 1), 0,
						new Object() {
							public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).copy();
								}
								return FluidStack.EMPTY;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), (new Object() {
							// Target for the -z block is its own amount plus one.
							public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).getAmount();
								}
								return 0;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z - 1), 0) + 1));
				// Final decrement of the call, lowering this pipe after feeding the -z block.
				new Object() {
					public void setFluidWithAmount(LevelAccessor level, BlockPos pos, int tank, FluidStack stack, int amount) {
						if (level instanceof ILevelExtension extension) {
							IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
							if (_fh != null) {
								int _amount = Math.min(_fh.getTankCapacity(tank), amount);
								FluidStack _setStack = new FluidStack(stack.getFluid(), _amount);
								try {
									java.lang.reflect.Method _getTank = _fh.getClass().getMethod("getTank", int.class);
									_getTank.setAccessible(true);
									Object _tank = _getTank.invoke(_fh, tank);
									if (_tank instanceof FluidTank _ft) {
										_ft.setFluid(_setStack);
									} else if (_fh instanceof FluidTank _fts) {
										_fts.setFluid(_setStack);
									}
								} catch (NoSuchMethodException _e) {
									if (_fh instanceof FluidTank _fts)
										_fts.setFluid(_setStack);
								} catch (IllegalAccessException | InvocationTargetException _e) {
									// A printed reflective failure here leaves this pipe's final
									// amount for the call unchanged.
									_e.printStackTrace();
								}
							}
						}
					}
				}.setFluidWithAmount(world, BlockPos.containing(x, y, z), 0,
						new Object() {
							public FluidStack getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).copy();
								}
								return FluidStack.EMPTY;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0), (new Object() {
							// Reads this pipe's amount for the last time in the call. Example: 2
							// becomes 1.
							public int getFluidInTank(LevelAccessor level, BlockPos pos, int tank) {
								if (level instanceof ILevelExtension extension) {
									IFluidHandler _fh = extension.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
									if (_fh != null)
										return _fh.getFluidInTank(tank).getAmount();
								}
								// As with every reader here, a missing handler gives 0, but this
								// step is reached only after the acceptance test and the
								// greater-than-zero guard both passed.
								return 0;
							}
						}.getFluidInTank(world, BlockPos.containing(x, y, z), 0) - 1));
			}
		}
	}
}
