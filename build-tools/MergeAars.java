import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

/** Build tool: merges the classes.jar and libs/*.jar of every AAR in a folder into one classes folder. */
public class MergeAars {
    public static void main(String[] args) throws IOException {
        Path out = Paths.get(args[1]);
        File[] aars = new File(args[0]).listFiles((d, n) -> n.endsWith(".aar"));
        // listFiles gives null when args[0] is not a readable folder; nothing is written then.
        if (aars == null) return;
        for (File aar : aars) {
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                    String n = e.getName();
                    // Any depth under libs/ counts, so libs/a/b.jar is unpacked too.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), out);
                    }
                }
            }
        }
    }

    static void unjar(InputStream in, Path out) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // && binds tighter than ||: folders are skipped, and so is META-INF/ except
            // .kotlin_module files and META-INF/services/.
            if (e.isDirectory() || n.startsWith("META-INF/") && !n.endsWith(".kotlin_module") && !n.startsWith("META-INF/services/")) continue;
            Path p = out.resolve(n).normalize();
            // An entry such as ../x normalizes to a path outside the output folder and stops the
            // run.
            if (!p.toAbsolutePath().normalize().startsWith(out.toAbsolutePath().normalize())) throw new IOException("Entry outside output folder: " + n);
            Files.createDirectories(p.getParent());
            // Copying from the ZipInputStream reads only up to the end of the current entry.
            Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
