/* Stand-in shared by the Factions, FactionsUUID and LegacyFactions stand-ins: a player of FactionsUUID or LegacyFactions, whose territory is read from where they stand. */
package standin;

import org.bukkit.entity.Player;

public class ClanPlayer implements com.massivecraft.factions.FPlayer, net.redstoneore.legacyfactions.entity.FPlayer {

	private final ClanBoard board;
	private final Player player;
	public Clan faction;

	ClanPlayer(ClanBoard board, Player player) {
		this.board = board;
		this.player = player;
		faction = board.wilderness;
	}

	private Clan territory() {
		return board.at(new ChunkKey(player.getLocation()));
	}

	@Override
	public Clan getFaction() {
		return faction;
	}

	@Override
	public boolean isInOwnTerritory() {
		return territory() == faction;
	}

	@Override
	public boolean isInAllyTerritory() {
		return faction.allies.contains(territory());
	}
}
