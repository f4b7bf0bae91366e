// Stand-in for the Bukkit API's PermissionAttachment: the permissions it sets, by name.
package org.bukkit.permissions;

import java.util.HashMap;

public class PermissionAttachment extends HashMap<String, Boolean> {
    public void setPermission(String name, boolean value) {
        put(name, value);
    }
}
