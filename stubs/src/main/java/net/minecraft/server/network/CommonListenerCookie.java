// net.minecraft stand-in.
package net.minecraft.server.network;

import com.mojang.authlib.GameProfile;

public record CommonListenerCookie(GameProfile profile) {
    /**
     * Drops transferred, which Minecraft's cookie stores.
     */
    public static CommonListenerCookie createInitial(GameProfile profile, boolean transferred) { return new CommonListenerCookie(profile); }
}
