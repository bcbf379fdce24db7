// Stand-in for the Bukkit API: runs tasks on the server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    public final List<BukkitTask> tasks = new ArrayList<>();
    private long currentTick;
    private int lastId;

    /** Runs the task delay ticks from now, then every period ticks (once when period is 0). */
    public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        // Delay 0 never runs here; Bukkit runs it on the next tick.
        BukkitTask scheduled = new BukkitTask(++lastId, task, currentTick + delay, period);
        tasks.add(scheduled);
        return scheduled;
    }

    public BukkitTask runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        return runTaskTimer(plugin, task, delay, 0);
    }

    public void cancelTask(int taskId) {
        tasks.removeIf(task -> task.taskId == taskId);
    }

    /** Called by the server once a tick. */
    public void tick() {
        currentTick++;
        for (BukkitTask task : new ArrayList<>(tasks)) {
            if (task.nextTick == currentTick) {
                task.runnable.run();
                if (task.period > 0) {
                    task.nextTick += task.period;
                } else {
                    tasks.remove(task);
                }
            }
        }
    }
}
