// Stand-in for Minecraft: literal text, or a translation key with its arguments (no translations are loaded).
package net.minecraft.network.chat;

import java.util.*;

public class MutableComponent implements Component {
	private final String text;
	private final Object[] args;
	public MutableComponent(String text, Object[] args) { this.text = text; this.args = args; }
	@Override public String getString() { return args == null || args.length == 0 ? text : text + Arrays.toString(args); }
	@Override public boolean equals(Object o) { return o instanceof MutableComponent c && c.text.equals(text) && Arrays.equals(c.args, args); }
	@Override public int hashCode() { return text.hashCode(); }
}
