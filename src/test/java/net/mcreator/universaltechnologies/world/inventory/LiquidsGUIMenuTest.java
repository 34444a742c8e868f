/*
 * Checks the item menu of both liquid barrels. Using either barrel without an item opens a
 * LiquidsGUIMenu with the barrel's nine slots first and the player's 36 after. Shift-clicking
 * moves stacks both ways, the menu stops being valid once the block is gone, and the client screen
 * holds its own menu over the same barrel. use() places the barrel at POS, uses it empty-handed
 * and returns the menu the player then has open.
 */
package net.mcreator.universaltechnologies.world.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.universaltechnologies.client.gui.LiquidsGUIScreen;
import net.mcreator.universaltechnologies.init.UniversalTechnologiesModBlocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.registries.DeferredBlock;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LiquidsGUIMenuTest {
	private static final BlockPos POS = new BlockPos(3, 64, 3);
	private final ServerLevel level = new ServerLevel();
	private final Player player = new Player(level);

	@BeforeAll
	static void load() throws Exception {
		Main.load();
	}

	private LiquidsGUIMenu use(DeferredBlock<Block> barrel) {
		level.setBlock(POS, barrel.get().defaultBlockState(), 3);
		level.getBlockState(POS).useWithoutItem(level, player, new BlockHitResult(POS));
		// The cast fails if using the block opened no menu or a menu of another kind.
		return (LiquidsGUIMenu) player.containerMenu;
	}

	@Test
	void usingEitherBarrelOpensItsItemsThenThePlayersInventory() {
		for (DeferredBlock<Block> barrel : List.of(UniversalTechnologiesModBlocks.WOODEN_LIQUIDS_BARREL, UniversalTechnologiesModBlocks.METAL_LIQUIDS_BARREL)) {
			LiquidsGUIMenu menu = use(barrel);
			// There are 9 barrel slots, then 27 main inventory slots and 9 hotbar slots.
			assertEquals(9 + 36, menu.slots.size());
			menu.slots.get(8).set(new ItemStack(Items.WATER_BUCKET));
			assertSame(Items.WATER_BUCKET, level.getCapability(Capabilities.ItemHandler.BLOCK, POS, null).getStackInSlot(8).getItem());
			// Menu slots 9 to 35 show inventory indexes 9 to 35, and slots 36 to 44 show the
			// hotbar, indexes 0 to 8. So inventory index 9 is menu slot 9, and index 0 is menu
			// slot 36.
			player.getInventory().setItem(9, new ItemStack(Items.LAVA_BUCKET));
			player.getInventory().setItem(0, new ItemStack(Items.WATER_BUCKET));
			assertSame(Items.LAVA_BUCKET, menu.slots.get(9).getItem().getItem(), "inventory after the barrel");
			assertSame(Items.WATER_BUCKET, menu.slots.get(36).getItem().getItem(), "hotbar last");
		}
	}

	@Test
	void shiftClickMovesStacksBothWaysWhileTheBarrelStands() {
		LiquidsGUIMenu menu = use(UniversalTechnologiesModBlocks.WOODEN_LIQUIDS_BARREL);
		player.getInventory().setItem(9, new ItemStack(Items.LAVA_BUCKET, 10));
		// Menu slot 9 is the player's inventory index 9. The whole stack of 10 moves into barrel
		// slot 0, the first barrel slot, and the call returns the moved stack.
		assertEquals(10, menu.quickMoveStack(player, 9).getCount());
		assertTrue(player.getInventory().getItem(9).isEmpty());
		assertEquals(10, level.getCapability(Capabilities.ItemHandler.BLOCK, POS, null).getStackInSlot(0).getCount());
		// Moving barrel slot 0 back sends the 10 items to inventory index 8, the last hotbar slot,
		// which is menu slot 44.
		menu.quickMoveStack(player, 0);
		assertTrue(menu.slots.get(0).getItem().isEmpty());
		assertEquals(10, player.getInventory().getItem(8).getCount(), "back into the last player slot");
		assertTrue(menu.quickMoveStack(player, 0).isEmpty(), "an empty slot moves nothing");
		assertTrue(menu.stillValid(player));
		// Replacing the barrel with air makes stillValid false for the menu that is already open.
		level.setBlock(POS, Blocks.AIR.defaultBlockState(), 3);
		assertFalse(menu.stillValid(player));
	}

	@Test
	void theClientShowsItsOwnMenuOfTheSameBarrelInTheScreen() {
		LiquidsGUIMenu menu = use(UniversalTechnologiesModBlocks.METAL_LIQUIDS_BARREL);
		// The server opening the menu also put a screen on the client, built with its own menu
		// from the extra data.
		LiquidsGUIScreen screen = (LiquidsGUIScreen) Minecraft.getInstance().screen;
		// These are two menu objects, but a stack set in the client's slot 4 shows up in the
		// server's slot 4, so both are backed by the same barrel storage.
		assertNotSame(menu, screen.getMenu());
		screen.getMenu().slots.get(4).set(new ItemStack(Items.LAVA_BUCKET));
		assertSame(Items.LAVA_BUCKET, menu.slots.get(4).getItem().getItem());
		GuiGraphics graphics = new GuiGraphics();
		screen.render(graphics, 0, 0, 0);
		// Drawing happens in order: the background at 0,0 at 176x166, the title (the block's
		// translation key) at 8,6, and the inventory label at 8,72, where 72 is 166 minus 94.
		assertEquals(List.of("blit universal_technologies:textures/screens/liquids_gui.png 0,0 176x166", "text block.universal_technologies.metal_liquids_barrel 8,6",
				"text container.inventory 8,72"), graphics.drawn);
		// The background texture that is drawn must also exist on the class path.
		assertNotNull(getClass().getResource("/assets/universal_technologies/textures/screens/liquids_gui.png"));
	}
}
