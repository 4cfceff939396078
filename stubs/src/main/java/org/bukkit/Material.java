// Paper API stand-in.
package org.bukkit;

public enum Material { AIR, EMERALD_BLOCK, ARROW }
