// Converts an AAR or JAR built on the old Android support library into one that uses androidx,
// with the served jetifier-processor. Usage: java -cp <jetifier jars> build/Jetify.java IN OUT
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) {
        // Exactly two arguments, the input archive and the output path. Anything else exits with
        // status 2 before any work is done.
        if (args.length != 2) {
            System.err.println("usage: Jetify IN.aar OUT.aar");
            System.exit(2);
        }
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        // config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing,
        // allowAmbiguousPackages, stripSignatures, dataBindingVersion
        Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, false, null);
        File in = new File(args[0]);
        File out = new File(args[1]);
        // true: write the output even if nothing needed changing
        processor.transform(Collections.singleton(new FileMapping(in, out)), true);
        // The output file is checked after transform. If none exists, the run exits with status 1,
        // so a calling build step stops instead of going on without the archive.
        if (!out.isFile()) {
            System.err.println("Jetify: no output written to " + out);
            System.exit(1);
        }
        System.out.println("Jetify: " + in + " -> " + out);
    }
}
