/* Stand-in of the Bukkit API. */
package org.bukkit.command;

public final class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		// No permission or plugin-enabled check here, unlike Bukkit.
		return executor.onCommand(sender, this, label, args);
	}
}
