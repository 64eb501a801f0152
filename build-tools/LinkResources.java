import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build tool: links the app's resources with those of every AAR in one aapt (v1) run, as Debian's aapt
 * and the API 29 framework-res.apk allow. Arguments: ROOT TARGET APP_PACKAGES (colon-separated).
 *  - unpacks each AAR's res/ into TARGET/aar-res, rewritten where aapt v1 cannot read it (see rewrite()), res/*-vNN
 *    folders with NN above 29 left out, and their assets/ into TARGET/aar-res/assets;
 *  - links ROOT/src/main/res, those folders and the assets into TARGET/resources.ap_, with the R.txt of the table in
 *    TARGET/r-txt;
 *  - writes the R class of each app package and of each AAR package (from its R.txt, with the linked ids;
 *    a symbol the table lacks, e.g. from a dropped v30+ folder, gets 0) into TARGET/generated-sources/r;
 *  - writes TARGET/test-classes/com/android/tools/test_config.properties, which points Robolectric at the apk.
 * Does nothing when no input changed since the last run.
 */
public class LinkResources {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final Pattern VERSIONED = Pattern.compile("-v(\\d+)(-|$)");

    public static void main(String[] args) throws Exception {
        Path root = Paths.get(args[0]).toAbsolutePath().normalize(), target = Paths.get(args[1]).toAbsolutePath().normalize();
        List<String> appPackages = List.of(args[2].split(":"));
        Path manifest = root.resolve("src/main/AndroidManifest.xml"), res = root.resolve("src/main/res");
        Path aars = target.resolve("aars"), work = target.resolve("aar-res"), gen = target.resolve("generated-sources/r");
        Path apk = target.resolve("resources.ap_"), symbols = target.resolve("r-txt"), stamp = symbols.resolve("stamp");
        Path tool = root.resolve("build-tools/LinkResources.java");
        String mainPackage = manifestPackage(Files.readString(manifest));

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + apk + "\nandroid_merged_manifest=" + manifest
            + "\nandroid_custom_package=" + mainPackage + "\n");

        String key = String.join(" ", args);
        long newest = newest(res, tool, manifest, aars);
        if (Files.exists(stamp) && Files.exists(apk) && Files.exists(gen) && Files.readString(stamp).equals(key)
            && Files.getLastModifiedTime(stamp).toMillis() >= newest) return;
        long start = System.currentTimeMillis();

        List<Lib> libs = unpack(aars, work, newest(tool, aars));
        deleteTree(gen);
        deleteTree(symbols);
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
            "-M", manifest.toString(), "-I", FRAMEWORK, "-F", apk.toString(), "--output-text-symbols", symbols.toString(),
            "-J", symbols.toString())); // aapt writes R.txt only along with its own R.java (far larger than ours)
        if (Files.isDirectory(res)) cmd.addAll(List.of("-S", res.toString()));
        for (Lib lib : libs) if (lib.res != null) cmd.addAll(List.of("-S", lib.res.toString()));
        // The AARs' assets (threetenabp's time-zone data), which the app reads through its AssetManager.
        if (Files.isDirectory(work.resolve("assets"))) cmd.addAll(List.of("-A", work.resolve("assets").toString()));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.print(out);
            throw new IllegalStateException("aapt failed");
        }

        // The table's symbols: "type name" -> value (an id, an index, or "{ ids }" for a styleable array).
        Map<String, String> table = new LinkedHashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) table.put(f[1] + " " + f[2], f[3]);
        }
        for (String pkg : appPackages) writeR(gen, pkg, table.keySet(), table);
        // Each library's symbols, from its R.txt ("int[]" marks a styleable array).
        Map<String, Set<String>> libSymbols = new TreeMap<>();
        for (Lib lib : libs) {
            if (lib.rtxt == null || appPackages.contains(lib.pkg)) continue;
            Set<String> s = libSymbols.computeIfAbsent(lib.pkg, k -> new LinkedHashSet<>());
            for (String line : lib.rtxt.split("\n")) {
                String[] f = line.trim().split(" ", 4);
                if (f.length < 4) continue;
                String k = f[1] + " " + f[2];
                s.add(k);
                if (f[0].equals("int[]") && !table.containsKey(k)) table.put(k, "{ }");
            }
        }
        for (Map.Entry<String, Set<String>> e : libSymbols.entrySet()) writeR(gen, e.getKey(), e.getValue(), table);
        Files.writeString(stamp, key);
        System.out.println("LinkResources: linked " + libs.size() + " AARs and " + (libSymbols.size() + appPackages.size())
            + " R classes in " + (System.currentTimeMillis() - start) + " ms");
    }

    static class Lib {
        String pkg, rtxt;
        Path res;
        int size;
    }

    /** Unpacks (again, when an AAR or this tool changed) each AAR's res/, rewritten; returns the AARs, dependents first. */
    static List<Lib> unpack(Path aars, Path work, long newest) throws IOException {
        Path done = work.resolve("done");
        boolean fresh = Files.exists(done) && Files.getLastModifiedTime(done).toMillis() >= newest;
        if (!fresh) deleteTree(work);
        List<Lib> libs = new ArrayList<>();
        Map<String, Map<String, byte[]>> resOf = new LinkedHashMap<>();
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.list(aars)) {
            files = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : files) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Lib lib = new Lib();
            Map<String, byte[]> entries = new TreeMap<>();
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.isDirectory()) continue;
                    String n = e.getName();
                    if (n.equals("AndroidManifest.xml")) lib.pkg = manifestPackage(read(zip, e));
                    else if (n.equals("R.txt")) lib.rtxt = read(zip, e);
                    else if (!fresh && n.startsWith("assets/")) {
                        Path to = work.resolve(n);
                        Files.createDirectories(to.getParent());
                        Files.write(to, zip.getInputStream(e).readAllBytes());
                    }
                    else if (!fresh && n.startsWith("res/") && n.split("/").length == 3) {
                        Matcher v = VERSIONED.matcher(n.split("/")[1]);
                        if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
                        entries.put(n.substring(4), zip.getInputStream(e).readAllBytes());
                    }
                }
            }
            if (lib.rtxt != null && lib.rtxt.isBlank()) lib.rtxt = null;
            lib.size = lib.rtxt == null ? 0 : lib.rtxt.length();
            Path dir = work.resolve(name);
            if (fresh ? Files.isDirectory(dir) : !entries.isEmpty()) lib.res = dir;
            if (!fresh) {
                resOf.put(name, entries);
                for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                    if (!e.getKey().startsWith("values")) continue;
                    Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(text(e.getValue()));
                    while (m.find()) macros.put(m.group(1), m.group(2).trim());
                }
            }
            libs.add(lib);
        }
        if (!fresh) {
            for (Map.Entry<String, Map<String, byte[]>> aar : resOf.entrySet()) {
                for (Map.Entry<String, byte[]> e : aar.getValue().entrySet()) {
                    Path to = work.resolve(aar.getKey()).resolve(e.getKey());
                    Files.createDirectories(to.getParent());
                    byte[] b = e.getValue();
                    if (e.getKey().endsWith(".xml")) b = rewrite(e.getKey(), text(b), macros).getBytes(StandardCharsets.UTF_8);
                    Files.write(to, b);
                }
            }
            Files.createDirectories(work);
            Files.writeString(done, "");
        }
        // aapt gives the first -S folder priority: a library that depends on others (a larger R.txt, which
        // holds its dependencies' symbols too) comes before them.
        libs.sort(Comparator.comparingInt((Lib l) -> -l.size));
        return libs;
    }

    /** The rewrites that make the AARs' resources readable for aapt v1 (API 29). */
    static String rewrite(String path, String xml, Map<String, String> macros) {
        if (path.startsWith("values")) {
            xml = xml.replaceAll("<id name=(\"[^\"]*\")\\s*/>", "<item type=\"id\" name=$1/>")
                .replaceAll("<id name=(\"[^\"]*\")>([^<]*)</id>", "<item type=\"id\" name=$1>$2</item>")
                .replaceAll("\\s*<macro name=\"[^\"]*\">[^<]*</macro>", "")
                .replaceAll("<dimen name=(\"[^\"]*\")>\\s*(-?[0-9.]+%p?)\\s*</dimen>", "<item type=\"dimen\" name=$1 format=\"fraction\">$2</item>")
                // android:lStar (API 31) is unknown to the API 29 framework: a local attribute keeps the
                // index ColorStateListItem_android_lStar that library code reads.
                .replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            // An attribute of the framework's may not be given a format again.
            Matcher m = Pattern.compile("<attr\\b[^>]*name=\"android:[^>]*>").matcher(xml);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
            xml = m.appendTail(sb).toString();
        } else {
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        if (xml.contains("@macro/")) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(xml);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = m.group(1);
                while (v != null && !v.startsWith("@macro/") && macros.containsKey(v)) v = macros.get(v);
                // a macro that names another macro
                for (int i = 0; v != null && v.startsWith("@macro/") && i < 10; i++) v = macros.get(v.substring(7));
                m.appendReplacement(sb, Matcher.quoteReplacement(v == null ? m.group() : v));
            }
            xml = m.appendTail(sb).toString();
        }
        return xml;
    }

    /** Writes PKG.R with the given symbols ("type name"), valued from the linked table (0 or {} where it lacks one). */
    static void writeR(Path gen, String pkg, Collection<String> symbols, Map<String, String> table) throws IOException {
        Map<String, List<String>> byType = new TreeMap<>();
        for (String s : symbols) {
            String[] f = s.split(" ");
            String v = table.get(s);
            if (v == null) v = "0";
            boolean array = v.startsWith("{");
            if (array) v = "{" + v.replaceAll("[{}\\s]", "") + "}";
            byType.computeIfAbsent(f[0], k -> new ArrayList<>()).add((array ? "[]" : "") + f[1] + "=" + v);
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> t : byType.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            List<String> ints = new ArrayList<>(), arrays = new ArrayList<>();
            for (String d : t.getValue()) (d.startsWith("[]") ? arrays : ints).add(d.startsWith("[]") ? d.substring(2) : d);
            for (int i = 0; i < ints.size(); i += 200)
                sb.append("    public static final int ").append(String.join(", ", ints.subList(i, Math.min(i + 200, ints.size())))).append(";\n");
            for (String a : arrays) sb.append("    public static final int[] ").append(a).append(";\n");
            sb.append("  }\n");
        }
        sb.append("}\n");
        Path to = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(to.getParent());
        Files.writeString(to, sb);
    }

    static String manifestPackage(String xml) {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    static String read(ZipFile zip, ZipEntry e) throws IOException {
        return text(zip.getInputStream(e).readAllBytes());
    }

    static String text(byte[] b) {
        return new String(b, StandardCharsets.UTF_8);
    }

    /** The latest modification time of the given files and of everything (folders too) under the given folders. */
    static long newest(Path... paths) throws IOException {
        long t = 0;
        for (Path p : paths) {
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                for (Path f : (Iterable<Path>) s::iterator) t = Math.max(t, Files.getLastModifiedTime(f).toMillis());
            }
        }
        return t;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
