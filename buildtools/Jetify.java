import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TransformationResult;
import java.io.File;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/**
 * Build step run by exec-maven-plugin as a JDK single-file program, with jetifier-processor on the
 * class path: rewrites the old support-library references of the given AARs to AndroidX.
 * Arguments: input and output AAR pairs. An output newer than its input is left as it is.
 */
public class Jetify {
  public static void main(String[] a) throws Exception {
    Set<FileMapping> s = new HashSet<>();
    for (int i = 0; i + 1 < a.length; i += 2) {
      File in = new File(a[i]), out = new File(a[i + 1]);
      if (!out.exists() || out.lastModified() < in.lastModified()) s.add(new FileMapping(in, out));
    }
    if (s.isEmpty()) {
      System.out.println("[jetify] up to date");
      return;
    }
    // createProcessor4 has Kotlin default arguments: call its $default bridge with the mask
    Method m = null;
    for (Method x : Processor.Companion.class.getDeclaredMethods()) {
      if (x.getName().equals("createProcessor4$default")) m = x;
    }
    m.setAccessible(true);
    Object[] args = new Object[m.getParameterCount()];
    args[0] = Processor.Companion;
    args[1] = ConfigParser.INSTANCE.loadDefaultConfig();
    Class<?>[] pt = m.getParameterTypes();
    for (int i = 2; i < args.length - 2; i++) args[i] = pt[i] == boolean.class ? Boolean.FALSE : null;
    args[args.length - 2] = 0xFE;
    args[args.length - 1] = null;
    Processor p = (Processor) m.invoke(null, args);
    for (FileMapping f : s) f.getTo().getParentFile().mkdirs();
    TransformationResult r = p.transform2(s, true, false);
    System.out.println("[jetify] modified libs: " + r.getNumberOfLibsModified());
  }
}
