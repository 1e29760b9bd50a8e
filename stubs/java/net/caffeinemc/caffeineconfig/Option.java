package net.caffeinemc.caffeineconfig;

/** Stand-in for CaffeineConfig's mixin option. */
public class Option {
    boolean enabled;
    final boolean userDefinable;

    Option(boolean enabled, boolean userDefinable) {this.enabled = enabled; this.userDefinable = userDefinable;}

    public boolean isEnabled() {return enabled;}
}
