package app.common.listener;

/**
 * Marks the holder of a typed search text that a search task reports to.
 */
public interface TextListener {
}
