// Stand-in for the Bukkit API's Bukkit class: a broadcast is printed on standard output.
package org.bukkit;

public class Bukkit {
    /**
     * Returns nothing here; Bukkit's returns how many received it.
     */
    public static void broadcastMessage(String message) {
        System.out.println(message);
    }
}
