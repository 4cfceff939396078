// com.liba replacement.
package com.liba.utils;

import net.kyori.adventure.text.minimessage.MiniMessage;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

public final class MinecraftColor {
    static final LegacyComponentSerializer LEGACY = LegacyComponentSerializer.builder()
            .character('§').hexColors().useUnusualXRepeatedCharacterHexFormat().build();

    public static String format(String text) {
        return LEGACY.serialize(MiniMessage.miniMessage().deserialize(text)).replaceAll("&([0-9a-fk-or])", "§$1");
    }
}
