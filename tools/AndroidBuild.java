/*
 * Turns an Android project into inputs that a plain JVM compiler and test run can use: one merged
 * source tree, library classes taken out of AAR archives, resources rewritten for the old aapt and
 * compiled by it, and R classes for the app and each library. main runs the steps in a fixed
 * order, and each later step reads what an earlier one left on disk. The static macros map is
 * shared state: collectMacros must read every resource root before normalize rewrites any of them.
 * aapt's R.txt is the only source of resource ids, so the library R classes agree with the
 * compiled resource APK.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The Android part of the Maven build, run with `java tools/AndroidBuild.java BASEDIR TARGET` in
 * generate-sources:
 * 1. copies src/main/java and stubs/main/java to TARGET/src-built, the one source root compiled;
 * 2. unpacks the classes of every AAR in TARGET/aar into TARGET/classes;
 * 3. stages the app's and the AARs' res/ in a form Debian's aapt (v1) reads, and runs aapt, which
 *    writes the app's R into TARGET/src-built, its R.txt and the resources APK
 *    TARGET/app-resources.ap_ that Robolectric loads;
 * 4. writes one R class per library package with that library's symbols and the app's values.
 */
public class AndroidBuild {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Maps each macro name to its trimmed text, taken from every values folder of every root. A
     * name defined twice keeps the last one read.
     */
    static final Map<String, String> macros = new LinkedHashMap<>();

    public static void main(String[] args) throws Exception {
        // Takes the project directory, then the build output directory. With fewer than two
        // arguments it throws before anything on disk is touched.
        Path base = Path.of(args[0]).toAbsolutePath(), target = Path.of(args[1]).toAbsolutePath();
        Path built = target.resolve("src-built"), staged = target.resolve("res-staged");
        Path classes = target.resolve("classes");
        // Clearing both trees drops sources and staged resources left by an earlier run, such as
        // deleted files or XML that was already rewritten. The classes directory is only created,
        // so its unpacked classes are overwritten, not cleared.
        deleteTree(built);
        deleteTree(staged);
        Files.createDirectories(classes);
        Files.createDirectories(built);
        copySources(base, built);

        List<Path> aars = new ArrayList<>();
        // This fails if TARGET/aar is missing. Sorting fixes the order, so a class file found in
        // two AARs comes from the later name, and aapt gets the same -S order on every run.
        try (Stream<Path> s = Files.list(target.resolve("aar"))) {
            s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(aars::add);
        }
        Map<String, List<Path>> libSymbols = new TreeMap<>();
        List<Path> libRes = new ArrayList<>();
        for (Path aar : aars) {
            // Each AAR is staged under its file name without the extension, e.g. appcompat.aar
            // goes to res-staged/appcompat.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = staged.resolve(name);
            String pkg = unpackAar(aar, dir, classes);
            if (Files.isDirectory(dir.resolve("res"))) libRes.add(dir.resolve("res"));
            Path rtxt = dir.resolve("R.txt");
            // A library gets an R class only if its manifest names a package and its R.txt is not
            // empty. AARs that share a package pool their R.txt files into one class.
            if (pkg != null && Files.exists(rtxt) && Files.size(rtxt) > 0) {
                libSymbols.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rtxt);
            }
        }
        Path appRes = staged.resolve("app/res");
        // The app's resources are copied rather than edited in place, because normalize rewrites
        // files. A project without src/main/res still gets an empty directory.
        if (Files.isDirectory(base.resolve("src/main/res"))) copyTree(base.resolve("src/main/res"), appRes);
        else Files.createDirectories(appRes);

        // App resources come first. aapt takes the first match from left to right across the -S
        // roots, so an app resource overrides a library resource of the same name.
        List<Path> all = new ArrayList<>(List.of(appRes));
        all.addAll(libRes);
        // Every root is read for macros before any root is normalized, because normalize deletes
        // the macro definitions it has already used.
        for (Path res : all) collectMacros(res);
        List<String> navigation = new ArrayList<>();
        // Only the app's navigation file names are kept. Library navigation files are still moved
        // to xml, but their names go into a list that is thrown away.
        for (Path res : all) normalize(res, res == appRes ? navigation : new ArrayList<>());

        Path symbols = target.resolve("aapt-symbols");
        Files.createDirectories(symbols);
        // -m writes R.java under package directories in -J, -f overwrites old output, and
        // --auto-add-overlay lets later -S roots add resources that the first root lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString()));
        for (Path res : all) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        cmd.addAll(List.of("-I", FRAMEWORK, "-J", built.toString(), "--output-text-symbols", symbols.toString(),
                "-F", target.resolve("app-resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit from aapt stops the build before any R class is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> values = new TreeMap<>();
        String appPkg = null;
        // A line such as "int string app_name 0x7f0b0001" is stored under the key "string
        // app_name". Splitting into at most four fields keeps a styleable's "{ ... }" list, spaces
        // included, in one value.
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) values.put(f[1] + " " + f[2], f[3]);
        }
        Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(base.resolve("src/main/AndroidManifest.xml")));
        // A manifest without a package attribute leaves appPkg null, and then no library is
        // skipped as the app's own.
        if (pm.find()) appPkg = pm.group(1);
        if (!navigation.isEmpty()) addNavigation(built.resolve(appPkg.replace('.', '/') + "/R.java"), navigation);
        for (Map.Entry<String, List<Path>> e : libSymbols.entrySet()) {
            // The app's own package is skipped because aapt already wrote that R.java, and
            // addNavigation may have extended it. Writing it here would replace it.
            if (!e.getKey().equals(appPkg)) writeLibraryR(built, e.getKey(), e.getValue(), values);
        }
    }

    /**
     * Copies the sources and then the stubs into one tree. A stub with the same relative path as a
     * source file replaces it, and a missing root is skipped.
     */
    static void copySources(Path base, Path built) throws IOException {
        for (String root : List.of("src/main/java", "stubs/main/java")) {
            Path from = base.resolve(root);
            if (!Files.isDirectory(from)) continue;
            try (Stream<Path> s = Files.walk(from)) {
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    Path to = built.resolve(from.relativize(f).toString());
                    Files.createDirectories(to.getParent());
                    Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Unpacks classes.jar and libs/*.jar into classes, res/ and R.txt into dir; returns the package. */
    static String unpackAar(Path aar, Path dir, Path classes) throws IOException {
        // Reads the archive in one pass, and each nested jar is unpacked straight from the stream.
        // The result is null when the manifest is absent or has no package attribute.
        String pkg = null;
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unjar(zin, classes);
                } else if (n.startsWith("res/") || n.equals("R.txt")) {
                    Path to = dir.resolve(n);
                    Files.createDirectories(to.getParent());
                    Files.copy(zin, to, StandardCopyOption.REPLACE_EXISTING);
                } else if (n.equals("AndroidManifest.xml")) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zin.readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) pkg = m.group(1);
                }
            }
        }
        return pkg;
    }

    static void unjar(InputStream in, Path classes) throws IOException {
        // This stream is not closed, because closing it would close the AAR stream, which still
        // has entries to read. It reaches its end when the current AAR entry ends.
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            // Skips directories and META-INF entries, except .kotlin_module files, which the
            // Kotlin compiler reads to resolve top-level declarations in these classes.
            if (e.isDirectory() || (e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module"))) continue;
            Path to = classes.resolve(e.getName());
            Files.createDirectories(to.getParent());
            Files.copy(jar, to, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void collectMacros(Path res) throws IOException {
        for (Path f : xmlFiles(res)) {
            // Only folders named values, with or without qualifiers, are searched. A macro body
            // must be plain text, since [^<]* stops at the first tag.
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    /** Rewrites what aapt v1 can't read. */
    static void normalize(Path res, List<String> navigation) throws IOException {
        // Deletes folders qualified for API levels above 29: layout-v31 goes, values-v21 stays.
        // This runs first, so nothing below touches those folders.
        try (Stream<Path> s = Files.list(res)) {
            for (Path d : (Iterable<Path>) s::iterator) {
                Matcher v = Pattern.compile("-v(\\d+)").matcher(d.getFileName().toString());
                if (v.find() && Integer.parseInt(v.group(1)) > 29) deleteTree(d);
            }
        }
        Path nav = res.resolve("navigation");
        // Navigation graphs become xml resources: the files move into res/xml, their names are
        // recorded, and the emptied folder is removed. If xml already holds a file with the same
        // name, the move throws.
        if (Files.isDirectory(nav)) {
            Files.createDirectories(res.resolve("xml"));
            try (Stream<Path> s = Files.list(nav)) {
                for (Path f : (Iterable<Path>) s::iterator) {
                    navigation.add(f.getFileName().toString().replaceAll("\\.xml$", ""));
                    Files.move(f, res.resolve("xml").resolve(f.getFileName()));
                }
            }
            Files.delete(nav);
        }
        for (Path f : xmlFiles(res)) {
            String x = Files.readString(f), y = x;
            // Removes macro definitions together with their leading whitespace; their uses receive
            // the text inline on the next line.
            y = y.replaceAll("\\s*<macro name=\"[^\"]+\">[^<]*</macro>", "");
            for (Map.Entry<String, String> m : macros.entrySet()) y = y.replace("@macro/" + m.getKey(), m.getValue());
            y = y.replace("@navigation/", "@xml/");
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // In values files, tag-form id declarations and percentage dimensions become
                // generic items. For example, <dimen name="w">50%</dimen> becomes <item name="w"
                // type="dimen">50%</item>.
                y = y.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                y = y.replaceAll("<id name=\"([^\"]+)\">([^<]*)</id>", "<item type=\"id\" name=\"$1\">$2</item>");
                y = y.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
                y = y.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                y = styleables(y);
            } else {
                // Outside values, @id/ references become @+id/, so aapt creates an id that no file
                // declares, and android:lStar attributes are dropped.
                y = y.replace("\"@id/", "\"@+id/").replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            }
            // The file is written only when a rewrite changed it.
            if (!y.equals(x)) Files.writeString(f, y);
        }
    }

    /**
     * In each declare-styleable block, format is stripped from android: attrs, and a repeated
     * self-closing attr name keeps only its first occurrence, so two <attr name="x"/> lines leave
     * one. Text outside the blocks passes through unchanged.
     */
    static String styleables(String x) {
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(x);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            Matcher f = Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(m.group());
            StringBuilder noFormat = new StringBuilder();
            while (f.find()) f.appendReplacement(noFormat, Matcher.quoteReplacement(f.group().replaceAll("\\s*format=\"[^\"]*\"", "")));
            f.appendTail(noFormat);
            String block = noFormat.toString();
            Set<String> seen = new HashSet<>();
            Matcher a = Pattern.compile("\\s*<attr name=\"([^\"]+)\"[^>]*/>").matcher(block);
            StringBuilder b = new StringBuilder();
            while (a.find()) a.appendReplacement(b, seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
            a.appendTail(b);
            m.appendReplacement(out, Matcher.quoteReplacement(b.toString()));
        }
        m.appendTail(out);
        return out.toString();
    }

    static void addNavigation(Path r, List<String> navigation) throws IOException {
        // Cuts the source at its last closing brace, which ends class R, then appends a nested
        // navigation class and closes R again. A graph file nav_graph.xml gives
        // navigation.nav_graph = R.xml.nav_graph.
        String src = Files.readString(r).stripTrailing();
        StringBuilder cls = new StringBuilder("    public static final class navigation {\n");
        for (String n : navigation) cls.append("        public static final int ").append(n).append(" = R.xml.").append(n).append(";\n");
        cls.append("    }\n}\n");
        Files.writeString(r, src.substring(0, src.lastIndexOf('}')) + cls);
    }

    static void writeLibraryR(Path built, String pkg, List<Path> rtxts, Map<String, String> values) throws IOException {
        // Holds type, then field name, then declaration, so types and fields come out sorted. A
        // symbol listed in several R.txt files appears only once, taken from the last file read.
        Map<String, Map<String, String>> types = new TreeMap<>();
        for (Path rtxt : rtxts) {
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 3) continue;
                boolean array = f[0].equals("int[]");
                // Takes each value from the app's R.txt under the same type and name, so library
                // ids match the resource APK. A symbol that aapt did not emit gets 0, or an empty
                // array if it is an int[].
                String value = values.get(f[1] + " " + f[2]);
                if (value == null) value = array ? "{ }" : "0";
                types.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], (array ? "int[] " : "int ") + f[2] + " = " + value);
            }
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> t : types.entrySet()) {
            src.append("    public static final class ").append(t.getKey()).append(" {\n");
            for (String field : t.getValue().values()) src.append("        public static ").append(field).append(";\n");
            src.append("    }\n");
        }
        src.append("}\n");
        Path to = built.resolve(pkg.replace('.', '/') + "/R.java");
        Files.createDirectories(to.getParent());
        Files.writeString(to, src);
    }

    static List<Path> xmlFiles(Path res) throws IOException {
        // Returns every regular .xml file at any depth. toList collects the paths before the walk
        // stream closes.
        try (Stream<Path> s = Files.walk(res)) {
            return s.filter(f -> f.toString().endsWith(".xml") && Files.isRegularFile(f)).toList();
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            // walk yields a directory before its contents, so each target directory exists before
            // files are copied into it.
            for (Path f : (Iterable<Path>) s::iterator) {
                Path t = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(t);
                else Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        // A missing path is a no-op. Reverse order puts each path's children before it, so every
        // directory is empty when it is deleted.
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
