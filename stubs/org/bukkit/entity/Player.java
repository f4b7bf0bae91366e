// Stand-in for the Bukkit API's Player: a sender with the state the plug-in sets.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private final List<String> inventory = new ArrayList<>();
    public boolean canPickupItems = true;
    public boolean allowFlight;
    public GameMode gameMode;

    public Player(String name) {
        super(name);
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(getName().getBytes());
    }

    public String getDisplayName() {
        return getName();
    }

    /**
     * The inventory here is a plain list of item names, not Bukkit's PlayerInventory.
     */
    public List<String> getInventory() {
        return inventory;
    }

    public void setCanPickupItems(boolean canPickupItems) {
        this.canPickupItems = canPickupItems;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }
}
