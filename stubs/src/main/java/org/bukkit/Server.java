// Stand-in: the Paper server, with its plugins and a scheduler run by its ticks.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.PluginManager;

public class Server {
    private final PluginManager pluginManager = new PluginManager(this);
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private long currentTick;

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void runTaskLater(Runnable task, long delay) {
        // The same task again replaces its entry; Bukkit would schedule both.
        tasks.put(task, currentTick + delay);
    }

    public void tick() {
        currentTick++;
        List<Runnable> due = tasks.keySet().stream().filter(task -> tasks.get(task) <= currentTick).toList();
        due.forEach(tasks::remove);
        due.forEach(Runnable::run);
    }
}
