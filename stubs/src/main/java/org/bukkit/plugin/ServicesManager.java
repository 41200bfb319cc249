/* Stand-in of the Bukkit API. */
package org.bukkit.plugin;

public interface ServicesManager {

	<T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority);

	/** Null when no provider is registered. */
	<T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
