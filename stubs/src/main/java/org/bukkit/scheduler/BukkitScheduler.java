// Stand-in for the Bukkit API: only the members that the plugin calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private record Task(long due, Runnable runnable, boolean async) {
    }

    private final List<Task> tasks = new ArrayList<>();
    private long tick;

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable runnable, long delay) {
        tasks.add(new Task(tick + delay, runnable, false));
        return tasks.size();
    }

    public int scheduleAsyncDelayedTask(Plugin plugin, Runnable runnable, long delay) {
        tasks.add(new Task(tick + delay, runnable, true));
        return tasks.size();
    }

    /** Lets the ticks pass and runs each task as it falls due; an async one on its own thread, waited for. */
    public void tick(long ticks) throws InterruptedException {
        for (long end = tick + ticks; tick < end;) {
            tick++;
            List<Task> due = new ArrayList<>();
            tasks.removeIf(task -> task.due() <= tick && due.add(task));
            for (Task task : due) {
                if (task.async()) {
                    Thread thread = new Thread(task.runnable());
                    thread.start();
                    thread.join();
                } else {
                    task.runnable().run();
                }
            }
        }
    }
}
