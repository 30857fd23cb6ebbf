package app.holder;

/**
 * Extra settings stored with a ConfigHolderImpl; it carries no values of its own.
 */
public class ConfigExtras {
}
