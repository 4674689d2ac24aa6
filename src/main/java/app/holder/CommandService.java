package app.holder;

/**
 * What CommandHolder.get() hands out; it only types that value.
 */
public interface CommandService {
}
