package pl.droidsonroids.gif;

/**
 * Names of the files that the package writes.
 */
final class GifFileNames {
    /**
     * The prefix that every such file name starts with.
     */
    static final String PREFIX = "pl_droidsonroids_gif";
}
