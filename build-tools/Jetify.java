import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * What Gradle's android.enableJetifier=true does: rewrites android.support.* references in
 * every AAR of args[0] to androidx.* and writes the result to args[1] (unchanged ones are copied).
 * Run by maven-antrun-plugin with Java's single-file source launcher (no compile step).
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        File in = new File(args[0]);
        File out = new File(args[1]);
        out.mkdirs();
        Set<FileMapping> files = new HashSet<>();
        for (File f : in.listFiles()) {
            if (f.getName().endsWith(".aar")) files.add(new FileMapping(f, new File(out, f.getName())));
        }
        // config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing,
        // allowAmbiguousPackages, stripSignatures, dataBindingVersion
        Processor p = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null);
        p.transform2(files, true, false);
    }
}
