import java.io.IOException;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.stream.*;

/**
 * Build tool: copies the source tree into the folder the compilers read, less the files that
 * left-out.txt names (one glob a line, relative to src/main/java; # starts a comment) and the
 * globs given after the output folder.
 * Unchanged files keep their time, so that incremental compiles stay incremental.
 */
public class CopySources {
    public static void main(String[] args) throws IOException {
        Path src = Paths.get(args[0]), out = Paths.get(args[2]);
        List<PathMatcher> left = Files.readAllLines(Paths.get(args[1])).stream()
            .map(l -> l.replaceAll("#.*", "").trim()).filter(l -> !l.isEmpty())
            .map(l -> FileSystems.getDefault().getPathMatcher("glob:" + l)).collect(Collectors.toList());
        for (int i = 3; i < args.length; i++) left.add(FileSystems.getDefault().getPathMatcher("glob:" + args[i]));
        Set<Path> kept = new HashSet<>();
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path rel = src.relativize(f);
                if (left.stream().anyMatch(m -> m.matches(rel))) continue;
                kept.add(rel);
                Path to = out.resolve(rel);
                FileTime t = Files.getLastModifiedTime(f);
                if (Files.exists(to) && Files.size(to) == Files.size(f) && Files.getLastModifiedTime(to).equals(t)) continue;
                Files.createDirectories(to.getParent());
                Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        if (Files.exists(out)) {
            try (Stream<Path> files = Files.walk(out)) {
                for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    if (!kept.contains(out.relativize(f))) Files.delete(f);
                }
            }
        }
    }
}
