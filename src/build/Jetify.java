/*
 * Command-line step that runs Jetifier over jar or AAR files: arguments are read as input/output
 * pairs, gathered into file mappings, and passed in one batch to a processor built from Jetifier's
 * default config.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** Rewrites android.support references in AARs/jars to androidx with the served Jetifier: args are in/out file pairs. */
@SuppressWarnings("deprecation")
public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> files = new HashSet<>();
        // Steps by two, so an odd trailing argument has no partner and is skipped; five arguments
        // give two mappings.
        for (int i = 0; i + 1 < args.length; i += 2) {
            files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        p.transform2(files, true, false);
    }
}
