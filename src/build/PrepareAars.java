/*
 * Turns the AAR libraries in target/aars.txt into inputs a plain Java build can use, then runs
 * aapt once over all resources. For each AAR, main unzips it under target/aars/<name>, unpacks its
 * jars into target/classes, and rewrites its res into res-fixed through mendResources.
 * mendResources also collects every @id/ reference into one shared sorted set. main then writes
 * those ids into a generated values file and passes the app's res, each res-fixed and that file to
 * aapt, along with each library's package. A nonzero aapt exit ends the program with status 1.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step for Maven, which cannot use AARs: unpacks each AAR listed in target/aars.txt, puts
 * its classes into target/classes, mends the aapt2-only forms in its resources for Debian's aapt 1,
 * and runs aapt to make R (for the app and each library package) and target/resources.ap_.
 * Arguments: target dir, manifest, app res dir, framework-res.apk.
 */
public class PrepareAars {
    /**
     * Matches a self-closing <id name="x"/>. It is rewritten to the <item type="id" name="x"/>
     * form, for example <id name="row"/> becomes <item type="id" name="row"/>.
     */
    static final Pattern ID_TAG = Pattern.compile("<id name=\"([^\"]+)\"\\s*/>");
    /**
     * Matches a format attribute only when it comes directly before an android: name. For example
     * <attr format="string" name="android:text" becomes <attr name="android:text".
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr format=\"[^\"]*\" (name=\"android:)");
    static final Pattern ID_REF = Pattern.compile("@id/([A-Za-z0-9_]+)");
    /**
     * Only the first match is used, which is normally the manifest element's package attribute.
     */
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]);
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        Set<String> idRefs = new TreeSet<>();
        // Entries are separated by the platform path separator, for example ':' on Linux, and the
        // trim drops a trailing newline.
        String list = new String(Files.readAllBytes(target.resolve("aars.txt")), StandardCharsets.UTF_8).trim();
        for (String aar : list.split(File.pathSeparator)) {
            // Strips only a final ".aar", so "/repo/appcompat-1.2.0.aar" unpacks into
            // target/aars/appcompat-1.2.0. Two AARs with the same file name share one directory.
            String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = target.resolve("aars").resolve(name);
            unzip(Paths.get(aar), dir);
            for (Path jar : jarsOf(dir)) {
                // All jars unpack into one classes directory, and REPLACE_EXISTING lets a later
                // jar's class overwrite an earlier one with the same path.
                unzip(jar, classes);
            }
            Path res = dir.resolve("res");
            // The manifest package is read only for AARs that have resources, since only those
            // need their own R class through --extra-packages. A res directory without an
            // AndroidManifest.xml makes readAllBytes throw.
            if (Files.isDirectory(res)) {
                Path fixed = dir.resolve("res-fixed");
                mendResources(res, fixed, idRefs);
                resDirs.add(fixed.toString());
                Matcher m = PACKAGE.matcher(new String(Files.readAllBytes(dir.resolve("AndroidManifest.xml")), StandardCharsets.UTF_8));
                if (m.find()) {
                    packages.add(m.group(1));
                }
            }
        }
        // Forward references to ids that no library declares (material's, among others).
        Path ids = target.resolve("aar-ids/values/ids.xml");
        Files.createDirectories(ids.getParent());
        // idRefs is a TreeSet, so each id is declared once, in sorted order. With no references
        // the file is just an empty resources element.
        Files.write(ids, ("<resources>\n" + idRefs.stream().map(id -> "    <item type=\"id\" name=\"" + id + "\"/>\n")
                .collect(Collectors.joining()) + "</resources>\n").getBytes(StandardCharsets.UTF_8));
        resDirs.add(target.resolve("aar-ids").toString());

        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        // -m puts R.java under package directories inside -J, and -f overwrites the outputs.
        // --auto-add-overlay lets later -S directories add resources that the first one lacks. The
        // app's res is given first, so aapt gives it precedence over the library directories.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", args[1], "-I", args[3], "-S", args[2]));
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        cmd.addAll(Arrays.asList("-J", rDir.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--extra-packages", String.join(":", packages)));
        // inheritIO sends aapt's messages to this process's console. Exiting with 1 on failure
        // makes the calling build step fail rather than continue without R.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            System.exit(1);
        }
    }

    static List<Path> jarsOf(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) {
            jars.add(dir.resolve("classes.jar"));
        }
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> libs = Files.list(dir.resolve("libs"))) {
                libs.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        return jars;
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                // Directory entries are skipped, because parents are created when files are
                // written. META-INF is skipped so jar metadata is not merged into classes. Entries
                // whose normalized path leaves the target directory, such as "../x", are dropped.
                if (e.isDirectory() || e.getName().startsWith("META-INF/") || !out.startsWith(to)) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void mendResources(Path res, Path fixed, Set<String> idRefs) throws IOException {
        try (Stream<Path> files = Files.walk(res)) {
            // The walk is collected into a list before any file is written.
            for (Path file : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // The relative path goes through toString so it can be resolved against fixed even
                // if the two paths come from different file systems.
                Path out = fixed.resolve(res.relativize(file).toString());
                Files.createDirectories(out.getParent());
                // Only names ending in .xml are rewritten; images and other files are copied byte
                // for byte.
                if (!file.toString().endsWith(".xml")) {
                    Files.copy(file, out, StandardCopyOption.REPLACE_EXISTING);
                    continue;
                }
                // The text is decoded and written back as UTF-8, so other encodings are not
                // preserved.
                String xml = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
                xml = ID_TAG.matcher(xml).replaceAll("<item type=\"id\" name=\"$1\"/>");
                xml = ANDROID_ATTR_FORMAT.matcher(xml).replaceAll("<attr $1");
                Matcher m = ID_REF.matcher(xml);
                while (m.find()) {
                    idRefs.add(m.group(1));
                }
                Files.write(out, xml.getBytes(StandardCharsets.UTF_8));
            }
        }
    }
}
