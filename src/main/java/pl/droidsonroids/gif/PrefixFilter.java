/*
 * File name filter that accepts names starting with either GifFileNames.PREFIX or the prefix given
 * to the constructor.
 */
package pl.droidsonroids.gif;

import java.io.File;
import java.io.FilenameFilter;

final class PrefixFilter implements FilenameFilter {
    final String prefix;

    PrefixFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File dir, String filename) {
        return filename.startsWith(GifFileNames.PREFIX) || filename.startsWith(this.prefix);
    }
}
