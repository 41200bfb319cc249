/*
 * Checks that each protection plug-in the server reports as enabled can refuse a pour, by claiming
 * or fencing chunks along x and pouring a 20-use cobblestone bucket in each. pourInChunks turns
 * every pour into BUILT or the refusal message, so each test compares one list whose position is
 * the chunk number. Chunk 0 is never claimed or fenced and shows the unprotected result.
 */
package me.cyvezo;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.sk89q.worldguard.bukkit.WGBukkit;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag.State;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import me.ryanhamshire.GriefPrevention.Claim;
import me.ryanhamshire.GriefPrevention.GriefPrevention;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.craftbukkit.v1_12_R1.CraftPlayer;
import org.junit.Test;

import standin.ChunkBoard;
import standin.ChunkKey;
import standin.Clan;
import standin.ClanBoard;

/**
 * Pours a gen bucket on top of a stone block in chunks 0, 1, 2... along x, each set up as the test says.
 */
public class ProtectionTest extends ServerTest {

	/**
	 * Marks a chunk whose pour placed cobblestone; any other outcome is recorded as the message
	 * text itself.
	 */
	private static final String BUILT = "built";

	private CraftPlayer pourer() {
		return holding("lava", "cobblestone", 20);
	}

	/** For each chunk from 0, BUILT or the last message the player got. */
	private List<String> pourInChunks(CraftPlayer player, int chunks) {
		List<String> outcomes = new ArrayList<>();
		for (int chunk = 0; chunk < chunks; chunk++) {
			// Column 5 of the chunk; chunk 2 pours at x 37, inside chunk 2's x range of 32 to 47.
			int x = 16 * chunk + 5;
			pour(player, stone(x, 3, 5), BlockFace.UP);
			// Cobblestone at y 4, above the stone at y 3, counts as built. Otherwise the player's
			// latest message is recorded, so a refusal must send one.
			outcomes.add(type(x, 4, 5) == Material.COBBLESTONE ? BUILT : player.messages.get(player.messages.size() - 1));
		}
		return outcomes;
	}

	private Location corner(int chunk, int x, int y, int z) {
		// Offsets apply within the chunk on x only; y and z stay world values, and every chunk
		// used lies at z 0 to 15.
		return new Location(server.world, 16 * chunk + x, y, z);
	}

	/** Claims chunk 1 for the first faction, chunk 2 for the next... */
	@SafeVarargs
	private final <F> void claimFromChunk1(ChunkBoard<F> board, F... factions) {
		for (int i = 0; i < factions.length; i++) {
			// Index i goes to chunk i + 1, leaving chunk 0 unclaimed.
			board.claim(new ChunkKey(corner(i + 1, 0, 0, 0)), factions[i]);
		}
	}

	/** A cuboid of the whole chunk up to topY. */
	private ProtectedRegion region(String id, int chunk, int topY, State passthrough) {
		// Covers x from 16*chunk to 16*chunk + 15, z 0 to 15 and y 0 to topY. The passthrough
		// value may be null to leave the flag unset.
		ProtectedRegion region = new ProtectedRegion(id, corner(chunk, 0, 0, 0), corner(chunk, 15, topY, 15));
		region.setFlag(DefaultFlag.PASSTHROUGH, passthrough);
		WGBukkit.getRegionManager(server.world).addRegion(region);
		return region;
	}

	@Test
	public void worldGuardRefusesDeniedUnsetAndDisabledRegionsAndStopsAColumn() {
		server.enabled.add("WorldGuard");
		CraftPlayer steve = pourer();
		region("place", 1, 255, State.ALLOW).setFlag(DefaultFlag.BLOCK_PLACE, State.DENY);
		region("break", 2, 255, State.ALLOW).setFlag(DefaultFlag.BLOCK_BREAK, State.DENY);
		region("unset", 3, 255, null);
		region("deny", 4, 255, State.DENY);
		region("spawn", 5, 255, State.ALLOW);
		region("open", 6, 255, State.ALLOW).setFlag(DefaultFlag.BLOCK_PLACE, State.ALLOW);
		region("below", 7, 2, null);
		String refused = "§cYou cannot use a gen bucket in this region.";
		// Chunk 0 has no region. Chunks 1 to 5 are refused whether place or break is denied,
		// passthrough is unset or denied, or only passthrough is allowed. Chunk 6 allows both
		// passthrough and placing, and chunk 7's region ends at y 2, below the pour at y 4.
		assertEquals(Arrays.asList(BUILT, refused, refused, refused, refused, refused, BUILT, BUILT), pourInChunks(steve, 8));
		server.tick(100);
		// The side column next to the pour in chunk 7, at x 118, stops at y 3 because y 2 is
		// inside the region.
		assertEquals(Material.COBBLESTONE, type(16 * 7 + 6, 3, 5));
		assertEquals(Material.AIR, type(16 * 7 + 6, 2, 5));
	}

	@Test
	public void factionsWithMassiveCoreRefusesOthersClaimsSafezoneAndWarzone() {
		server.enabled.addAll(Arrays.asList("MassiveCore", "Factions"));
		CraftPlayer steve = pourer();
		Faction own = new Faction("Knights");
		Faction friends = new Faction("Friends");
		Faction allies = new Faction("Allies");
		// Steve belongs to Knights, which counts both Friends and Allies as allies; only Friends
		// grants the ALLY build permission.
		MPlayer.get(steve).faction = own;
		own.allies.addAll(Arrays.asList(friends, allies));
		friends.allies.add(own);
		allies.allies.add(own);
		friends.permitted.add("build ALLY");
		claimFromChunk1(BoardColl.get(), own, new Faction("Rivals"), new Faction("SafeZone"), new Faction("WarZone"), friends, allies);
		// By chunk: unclaimed, own, Rivals, safezone, warzone, Friends with permission, Allies
		// without.
		assertEquals(Arrays.asList(BUILT, BUILT, "§cYou cannot use a gen bucket in Rivals's land.", "§cYou cannot use a gen bucket in the safezone.",
			"§cYou cannot use a gen bucket in the warzone.", BUILT, "§cYou cannot use a gen bucket in Allies's land."), pourInChunks(steve, 7));
	}

	/**
	 * Shared by both clan-board tests, which set up their board's player and faction the same way,
	 * with chunks 1 to 4 held by own, Rivals, SafeZone and WarZone.
	 */
	private List<String> pourOnClans(ClanBoard board) {
		CraftPlayer steve = pourer();
		Clan own = new Clan("Knights");
		board.player(steve).faction = own;
		claimFromChunk1(board, own, new Clan("Rivals"), new Clan("SafeZone"), new Clan("WarZone"));
		return pourInChunks(steve, 5);
	}

	@Test
	public void factionsUUIDRefusesOthersLandSafezoneAndWarzone() {
		server.enabled.add("Factions");
		assertEquals(Arrays.asList(BUILT, BUILT, "§cGen buckets are not allowed in Rivals's territory.", "§cGen buckets are not allowed in the safezone.",
			"§cGen buckets are not allowed in the warzone."), pourOnClans(com.massivecraft.factions.Board.getInstance()));
	}

	@Test
	public void legacyFactionsRefusesOthersLandSafezoneAndWarzone() {
		server.enabled.add("LegacyFactions");
		assertEquals(Arrays.asList(BUILT, BUILT, "§cGen buckets cannot be poured on Rivals's claim.", "§cGen buckets cannot be poured in the safezone.",
			"§cGen buckets cannot be poured in the warzone."), pourOnClans(net.redstoneore.legacyfactions.entity.Board.get()));
	}

	@Test
	public void griefPreventionRefusesAnothersClaimAndStopsAColumnThere() {
		server.enabled.add("GriefPrevention");
		CraftPlayer steve = pourer();
		Claim trusting = new Claim(corner(3, 0, 0, 0), corner(3, 15, 255, 15), "Alex");
		trusting.trusted.add("Steve");
		GriefPrevention.instance.claims.addAll(Arrays.asList(new Claim(corner(1, 0, 0, 0), corner(1, 15, 255, 15), "Alex"),
			new Claim(corner(2, 0, 0, 0), corner(2, 15, 255, 15), "Steve"), trusting, new Claim(corner(4, 0, 0, 0), corner(4, 15, 2, 15), "Alex")));
		// Chunk 1 is Alex's claim and chunk 2 is Steve's own. Chunk 3 is Alex's but trusts Steve.
		// Chunk 4's claim only reaches y 2, so the pour at y 4 is outside it.
		assertEquals(Arrays.asList(BUILT, "§cYou cannot use a gen bucket in this claim.", BUILT, BUILT, BUILT), pourInChunks(steve, 5));
		server.tick(100);
		// The side column at x 70 reaches y 3 but stops above the claim.
		assertEquals(Material.COBBLESTONE, type(16 * 4 + 6, 3, 5));
		assertEquals(Material.AIR, type(16 * 4 + 6, 2, 5));
	}
}
