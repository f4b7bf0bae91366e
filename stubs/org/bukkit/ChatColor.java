// Stand-in for the Bukkit API's ChatColor: each colour prints as its colour code.
package org.bukkit;

public enum ChatColor {
    AQUA('b'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), RED('c'), YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
