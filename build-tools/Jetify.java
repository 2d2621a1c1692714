/*
 * Builds one jetifier Processor from the library's bundled default config and passes every
 * input/output pair from the command line to a single transform2 call, so all libraries are
 * handled by the same processor and mapping.
 */
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * What the Android Gradle plugin's android.enableJetifier=true does to a library: rewrites
 * android.support.* references (bytecode, res XML, manifest) to androidx.*. Run by
 * android-res.sh with jetifier-processor (Maven Central) on the class path:
 *   java -cp CP build-tools/Jetify.java in1.aar out1.aar [in2.aar out2.aar ...]
 */
public class Jetify {
    public static void main(String[] args) {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor processor = Processor.Companion.createProcessor3(
                config, /*reversedMode*/ false, /*rewritingSupportLib*/ false,
                /*useFallbackIfTypeIsMissing*/ true, /*allowAmbiguousPackages*/ false,
                /*stripSignatures*/ true, /*dataBindingVersion*/ null);
        Set<FileMapping> files = new LinkedHashSet<>();
        // Arguments are consumed in pairs: an odd final argument has no output partner and is
        // skipped, and LinkedHashSet keeps the pairs in command-line order.
        for (int i = 0; i + 1 < args.length; i += 2) {
            files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        processor.transform2(files, /*copyUnmodifiedLibsAlso*/ true, /*skipLibsWithAndroidXReferences*/ false);
    }
}
