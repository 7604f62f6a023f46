// Android resources without AGP: run as `java build/AndroidResources.java key=value ...` (see main()).
// Copies the app's res and every unpacked AAR's res into work/, rewrites what Debian's aapt (aapt1)
// cannot read (AAPT2-era syntax; API 30+ framework names absent from the API 29 framework-res.apk),
// runs `aapt package`, then writes R classes for the extra project packages and for each AAR package.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Builds an app's compiled resources and R classes with aapt1 from a plain command line. main
 * reads key=value arguments and loads the framework symbol sets through readFramework. It copies
 * the app res and each library res into the work directory and collects macros from all of them.
 * Each set is then rewritten, the last set first, into syntax aapt1 accepts; aapt package runs,
 * and its R.txt becomes R.java files. The rewriters share static state: fwPublic and fwAll decide
 * which framework references survive, macros feeds expand, attrDefs records attr names that
 * already have a format, and stripped counts removals; main must set parser and writer before any
 * parse or write.
 */
public class AndroidResources {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    static final Pattern FW_REF = Pattern.compile("[@?]\\*?android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ID_REF = Pattern.compile("(=\\s*[\"'])@id/");
    /**
     * Matches a v<number> qualifier only as a whole dash-separated segment: "values-v31" gives 31
     * and "drawable-night-v30" gives 30, but "values-vi" does not match.
     */
    static final Pattern NEW_API_DIR = Pattern.compile("(^|-)v(\\d+)($|-)");

    /**
     * Both sets hold "type/name" keys from the framework dump; fwAll holds every spec and fwPublic
     * only those with the public flag.
     */
    static Set<String> fwPublic = new HashSet<>(), fwAll = new HashSet<>();
    /**
     * Macro name to trimmed body; putIfAbsent keeps the first definition, and the app set is
     * collected first.
     */
    static Map<String, String> macros = new HashMap<>();
    static DocumentBuilder parser;
    static Transformer writer;
    /**
     * Counts deleted v30+ directories, removed style items, values entries and attributes, and
     * renamed styleable attrs, for the summary line.
     */
    static int stripped;
    static String aaptTool = "aapt";
    /**
     * Keyed by name alone and shared by top-level attrs and styleable children, so the first
     * rewritten set, which is the base set, keeps its format.
     */
    static Set<String> attrDefs = new HashSet<>(); // attrs given a format by an earlier res set

    public static void main(String[] a) throws Exception {
        Map<String, String> o = new HashMap<>();
        // Each argument is split at its first '=', so a value may contain '='; an argument without
        // '=' makes substring throw.
        for (String s : a) { int i = s.indexOf('='); o.put(s.substring(0, i), s.substring(i + 1)); }
        String pkg = o.get("package");
        // A missing required key gives Paths.get a null, which throws before any file is touched.
        Path work = Paths.get(o.get("work")), gen = Paths.get(o.get("gen")), rtxt = Paths.get(o.get("rtxt"));
        String fw = o.get("framework");
        Path manifest = Paths.get(o.get("manifest"));

        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // getNamespaceURI and getLocalName in rewriteXml only work on a namespace-aware parse;
        // they identify aapt:attr and android: attributes.
        f.setNamespaceAware(true);
        parser = f.newDocumentBuilder();
        writer = TransformerFactory.newInstance().newTransformer();
        // Must be set before readFramework, which runs this tool for its dump.
        aaptTool = o.getOrDefault("aapt", "aapt");
        readFramework(fw);

        // All three outputs are cleared so files from an earlier run cannot mix with this one.
        deleteTree(work); deleteTree(gen); deleteTree(rtxt);
        Files.createDirectories(gen); Files.createDirectories(rtxt);
        Path m = work.resolve("AndroidManifest.xml"); // aapt wants this file name
        Files.createDirectories(work);
        if (Files.exists(manifest)) { // aapt1 needs package= (AGP 8 manifests may leave it to the build file)
            String t = Files.readString(manifest);
            // DOTALL lets the attribute search span lines, and [^>]* stops the search at the end
            // of the opening manifest tag.
            if (!Pattern.compile("<manifest\\b[^>]*\\spackage=", Pattern.DOTALL).matcher(t).find())
                t = t.replaceFirst("<manifest\\b", "<manifest package=\"" + pkg + "\"");
            Files.writeString(m, t);
        } else { // not written yet: resources and R still get built
            System.out.println("AndroidResources: WARNING: no " + manifest + ", using a bare one (package " + pkg + ")");
            Files.writeString(m, "<manifest xmlns:android=\"" + ANDROID_NS + "\" package=\"" + pkg + "\"><application/></manifest>\n");
        }
        // From here on, -M points at the copy in the work directory.
        manifest = m;

        // res sets, app first (highest priority), then the AARs alphabetically
        List<Path> resDirs = new ArrayList<>();
        // TreeMap by library package, so library R classes are written in package order; AARs that
        // share a package merge their R.txt lists into one entry.
        Map<String, List<Path>> libRtxt = new TreeMap<>();
        Path appRes = Paths.get(o.get("appRes"));
        // The app set, if present, becomes index 0 and therefore the highest-priority overlay.
        if (Files.isDirectory(appRes)) resDirs.add(copy(appRes, work.resolve("app0/res")));
        List<Path> aars = new ArrayList<>();
        Path aarDir = o.containsKey("aarDir") ? Paths.get(o.get("aarDir")) : null;
        if (aarDir != null && Files.isDirectory(aarDir))
            // media3 ahead of ExoPlayer 2, its predecessor: both ship layouts of the same names (exo_player_view, …) that
            // their own views inflate, and the app's video player (ui/component/VideoPlayer) is media3's.
            try (Stream<Path> s = Files.list(aarDir)) {
                // The sort key is true for names that do not start with "media3-", and false sorts
                // first. For example, [exoplayer-ui, media3-ui, appcompat] becomes [media3-ui,
                // appcompat, exoplayer-ui].
                s.filter(p -> Files.isDirectory(p.resolve("unpacked")))
                    .sorted(Comparator.comparing((Path p) -> !p.getFileName().toString().startsWith("media3-")).thenComparing(Comparator.naturalOrder()))
                    .forEach(aars::add);
            }
        for (Path aar : aars) {
            Path u = aar.resolve("unpacked");
            String lp = libPackage(u.resolve("AndroidManifest.xml"));
            // A library counts for R generation only if its manifest has a package and its R.txt
            // is non-empty.
            if (lp != null && Files.exists(u.resolve("R.txt")) && Files.size(u.resolve("R.txt")) > 0)
                libRtxt.computeIfAbsent(lp, k -> new ArrayList<>()).add(u.resolve("R.txt"));
            // A res tree with no regular file at any depth is skipped, so it adds no -S argument.
            if (Files.isDirectory(u.resolve("res")) && !isEmptyTree(u.resolve("res")))
                resDirs.add(copy(u.resolve("res"), work.resolve(aar.getFileName() + "/res")));
        }

        // rewrite: macros are collected from all sets first (they are used across libraries)
        for (Path r : resDirs) collectMacros(r);
        // last set first: aapt1 overlays the -S sets, the last one is its base
        for (int i = resDirs.size() - 1; i >= 0; i--) rewrite(resDirs.get(i), i > 0 || !Files.isDirectory(appRes));
        System.out.println("AndroidResources: " + resDirs.size() + " res dirs, " + stripped + " API 30+ framework references stripped from library res");

        // -m and -J write the R sources for pkg under gen. --auto-add-overlay lets overlay sets
        // add new names. --output-text-symbols writes R.txt into rtxt, which is parsed below.
        List<String> cmd = new ArrayList<>(List.of(o.getOrDefault("aapt", "aapt"), "package", "-f", "-m", "--auto-add-overlay",
            "--no-version-vectors", "-M", manifest.toString(), "-I", fw, "-J", gen.toString(), "-F", o.get("apk"),
            "--custom-package", pkg, "--min-sdk-version", o.getOrDefault("minSdk", "24"),
            "--target-sdk-version", o.getOrDefault("targetSdk", "34"), "--output-text-symbols", rtxt.toString()));
        if (o.containsKey("assets") && Files.isDirectory(Paths.get(o.get("assets")))) { cmd.add("-A"); cmd.add(o.get("assets")); }
        // The -S order follows resDirs, which is app first, then the sorted libraries.
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Files.createDirectories(Paths.get(o.get("apk")).toAbsolutePath().getParent());
        // The arguments are joined with single spaces and no quoting, as a one-line record of the
        // run.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        System.out.println("AndroidResources: running aapt (command in " + work.resolve("aapt-command.txt") + ")");
        // inheritIO sends aapt's output and errors to this process's console.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        // The run stops with aapt's own exit code, so no R classes are written from a stale or
        // missing R.txt.
        if (rc != 0) { System.err.println("aapt failed with exit code " + rc); System.exit(rc); }

        // final table -> R classes
        Map<String, String> table = new LinkedHashMap<>(); // "type name" -> "int[]|int value"
        for (String l : Files.readAllLines(rtxt.resolve("R.txt"))) {
            // The split is limited to 4 fields so an int[] value such as "{ 0x7f010000, 0x7f010001
            // }" keeps its spaces. For example, "int attr colorX 0x7f010000" gives the key "attr
            // colorX" and the value "int 0x7f010000".
            String[] t = l.split(" ", 4);
            if (t.length == 4) table.put(t[1] + " " + t[2], t[0] + " " + t[3]);
        }
        // pkg is seeded here because aapt already wrote its R class through --custom-package.
        Set<String> done = new HashSet<>(List.of(pkg));
        for (String rp : o.getOrDefault("rPackages", "").split(",")) {
            // Blank entries and packages already written are skipped; each listed project package
            // gets every symbol in the table.
            if (rp.isBlank() || !done.add(rp)) continue;
            writeR(gen, rp, table, table.keySet());
        }
        int libs = 0, missing = 0;
        for (Map.Entry<String, List<Path>> e : libRtxt.entrySet()) {
            if (done.contains(e.getKey())) continue;
            Set<String> keys = new LinkedHashSet<>();
            for (Path t : e.getValue())
                for (String l : Files.readAllLines(t)) {
                    String[] s = l.split(" ", 4);
                    // Lines with fewer than three fields carry no type and name, so they are
                    // skipped.
                    if (s.length < 3) continue;
                    // The library's own R.txt only selects names; the values come from the final
                    // table, so library R classes use the IDs aapt just assigned. Names absent
                    // from the table are counted as missing and left out.
                    if (table.containsKey(s[1] + " " + s[2])) keys.add(s[1] + " " + s[2]); else missing++;
                }
            writeR(gen, e.getKey(), table, keys);
            libs++;
        }
        System.out.println("AndroidResources: " + table.size() + " symbols; R for " + pkg + " + " + (done.size() - 1)
            + " project packages + " + libs + " library packages (" + missing + " library symbols not in the table, skipped)");
    }

    /**
     * Groups keys by their type into nested classes; the TreeMap orders the classes
     * alphabetically, and fields follow the order of keys. Every key must be present in table.
     * Values are copied verbatim into the source.
     */
    static void writeR(Path gen, String p, Map<String, String> table, Collection<String> keys) throws IOException {
        Map<String, StringBuilder> byType = new TreeMap<>();
        for (String k : keys) {
            String[] tn = k.split(" ");
            String[] v = table.get(k).split(" ", 2);
            StringBuilder b = byType.computeIfAbsent(tn[0], x -> new StringBuilder());
            if (v[0].equals("int[]")) b.append("    public static final int[] ").append(tn[1]).append(" = ").append(v[1]).append(";\n");
            else b.append("    public static final int ").append(tn[1]).append(" = ").append(v[1]).append(";\n");
        }
        StringBuilder s = new StringBuilder("/* generated by build/AndroidResources.java */\npackage " + p + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : byType.entrySet())
            s.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        s.append("}\n");
        // The package name maps to gen/a/b/c/R.java.
        Path d = gen.resolve(p.replace('.', '/'));
        Files.createDirectories(d);
        Files.writeString(d.resolve("R.java"), s);
    }

    // ---- framework symbols (aapt dump of the -I apk): public ones may be referenced as @android:, any as @*android:
    static void readFramework(String fw) throws Exception {
        // Standard error is merged into standard output so the single reader drains both streams.
        Process p = new ProcessBuilder(aaptTool, "dump", "resources", fw).redirectErrorStream(true).start();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/(\\S+): flags=0x([0-9a-f]+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = spec.matcher(l);
                if (!m.find()) continue;
                String k = m.group(1) + "/" + m.group(2);
                fwAll.add(k);
                // A key goes to fwPublic only when its spec flags have bit 0x40000000 set; every
                // key goes to fwAll.
                if ((Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) fwPublic.add(k);
            }
        }
        // The dump's exit code is not read; the only failure check is an empty fwPublic below.
        p.waitFor();
        if (fwPublic.isEmpty()) throw new IllegalStateException("no public symbols read from " + fw);
    }

    /** true if a framework reference in text can be resolved by the -I apk (or is not a framework reference). */
    static boolean fwOk(String text, String defaultType) {
        // For each reference, the type comes from the explicit type, else "attr" for '?', else
        // defaultType. With a null default, untyped @android:name references are skipped. For
        // example, fwOk("?android:textColorPrimary", null) looks up "attr/textColorPrimary" in
        // fwPublic.
        Matcher m = FW_REF.matcher(text);
        while (m.find()) {
            String type = m.group(1) != null ? m.group(1) : (text.charAt(m.start()) == '?' ? "attr" : defaultType);
            if (type == null) continue;
            // The pattern starts with @ or ?, so the next character is '*' exactly for @*android
            // references, which may use private symbols.
            Set<String> set = text.charAt(m.start() + 1) == '*' ? fwAll : fwPublic;
            if (!set.contains(type + "/" + m.group(2))) return false;
        }
        return true;
    }

    // ---- copying
    static Path copy(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                // The root relativizes to the empty path, so the target directory itself is
                // created first. Files.walk lists parents before children, so each directory
                // exists before its files are copied.
                Path t = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(t);
                else if (!p.getFileName().toString().startsWith(".")) Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return to;
    }

    /**
     * True when no regular file exists at any depth, for example a res directory holding only
     * empty subdirectories.
     */
    static boolean isEmptyTree(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) { return s.noneMatch(Files::isRegularFile); }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse ordering puts each child path before its parent, so every directory is
            // already empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static String libPackage(Path manifest) throws Exception {
        if (!Files.exists(manifest)) return null;
        // getAttribute returns "" when package is absent, and that maps to null below. Parse
        // errors propagate here, unlike in parse().
        String p = parser.parse(manifest.toFile()).getDocumentElement().getAttribute("package");
        return p.isEmpty() ? null : p;
    }

    // ---- rewrites
    static void collectMacros(Path res) throws Exception {
        // Unparseable values files are skipped. Macro bodies are the trimmed element text.
        for (Path v : valuesFiles(res)) {
            Document d = parse(v);
            if (d == null) continue;
            for (Element e : children(d.getDocumentElement()))
                if (e.getTagName().equals("macro")) macros.putIfAbsent(e.getAttribute("name"), e.getTextContent().trim());
        }
    }

    static List<Path> valuesFiles(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res, 2)) {
            return s.filter(p -> p.getParent().getFileName().toString().matches("values(-.*)?") && p.toString().endsWith(".xml"))
                .collect(Collectors.toList());
        }
    }

    static void rewrite(Path res, boolean lib) throws Exception {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
        for (Path dir : dirs) {
            String name = dir.getFileName().toString();
            Matcher v = NEW_API_DIR.matcher(name);
            // Only library sets lose whole versioned directories: "values-v31" is deleted, while
            // "values-v21" and every app directory are kept.
            if (lib && v.find() && Integer.parseInt(v.group(2)) >= 30) { deleteTree(dir); stripped++; continue; }
            List<Path> files;
            // Only XML is rewritten; images and other files stay as copied.
            try (Stream<Path> s = Files.list(dir)) { files = s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList()); }
            for (Path file : files) {
                if (!name.startsWith("values")) { // aapt1 wants an id declared (@+id) before use; text edit keeps line numbers
                    // For example, android:layout_below="@id/title" becomes "@+id/title".
                    String t = Files.readString(file), r = ID_REF.matcher(t).replaceAll("$1@+id/");
                    if (!r.equals(t)) Files.writeString(file, r);
                }
                Document d = parse(file);
                // Unparseable files stay as they are, including any @+id edit already written.
                if (d == null) continue;
                boolean changed = name.startsWith("values") ? rewriteValues(d, lib) : rewriteXml(d, res, dir, file, lib);
                // Files are re-serialized only when changed, so untouched files keep their
                // original formatting.
                if (changed) write(d, file);
            }
        }
    }

    static boolean rewriteValues(Document d, boolean lib) {
        boolean ch = false;
        Element root = d.getDocumentElement();
        // children returns a snapshot list, so the cases below can remove or replace root children
        // while looping.
        for (Element e : children(root)) {
            String tag = e.getTagName();
            switch (tag) {
                // These are elements aapt1 does not accept. Macro bodies were already collected by
                // collectMacros before any rewrite ran.
                case "macro": case "overlayable": case "staging-public-group": case "staging-public-group-final":
                    root.removeChild(e); ch = true; continue;
                case "id": // <id name="x"/> -> <item type="id" name="x"/>
                    Element it = d.createElement("item");
                    it.setAttribute("type", "id");
                    it.setAttribute("name", e.getAttribute("name"));
                    root.replaceChild(it, e); ch = true; continue;
                case "dimen":
                    // The whole text must end in % or %p, for example "50%" or "10%p"; such values
                    // are re-emitted as a fraction-format item.
                    if (e.getTextContent().trim().matches(".*%p?")) { // fraction dimens
                        Element fr = d.createElement("item");
                        fr.setAttribute("name", e.getAttribute("name"));
                        fr.setAttribute("type", "dimen");
                        fr.setAttribute("format", "fraction");
                        fr.setTextContent(e.getTextContent().trim());
                        root.replaceChild(fr, e); ch = true; continue;
                    }
                    break;
                case "item":
                    if (e.getAttribute("type").equals("dimen") && e.getTextContent().trim().matches(".*%p?") && e.getAttribute("format").isEmpty()) {
                        e.setAttribute("format", "fraction"); ch = true;
                    }
                    break;
                case "declare-styleable":
                    ch |= rewriteStyleable(e, lib);
                    continue;
                case "attr":
                    // A top-level attr whose name already has a format from an earlier set is
                    // dropped entirely. continue skips the macro and framework checks below.
                    if (onlyFirstDefinition(e)) { root.removeChild(e); ch = true; }
                    continue;
                case "style":
                    for (Element item : children(e)) {
                        ch |= inlineMacros(item);
                        // An item name "android:foo" is checked as "?android:attr/foo" in
                        // fwPublic. The item value is checked with no default type, so untyped
                        // @android:name values pass.
                        if (lib && (!fwOk(item.getAttribute("name").replace("android:", "?android:attr/"), "attr") || !fwOk(item.getTextContent(), null))) {
                            e.removeChild(item); stripped++; ch = true;
                        }
                    }
                    continue;
                // Every other tag, including dimen without a fraction value, falls through to
                // macro inlining and, for library sets, removal of unresolvable framework
                // references.
                default:
            }
            ch |= inlineMacros(e);
            if (lib && !fwOk(e.getTextContent(), null)) { root.removeChild(e); stripped++; ch = true; }
        }
        return ch;
    }

    /** android: attrs in a styleable: no format/children (aapt1: "already defined"); API 30+ ones become app attrs android_X
     *  (the field Styleable_android_X keeps existing for library code); duplicates dropped. */
    static boolean rewriteStyleable(Element s, boolean lib) {
        boolean ch = false;
        Set<String> seen = new HashSet<>();
        for (Element a : children(s)) {
            String n = a.getAttribute("name");
            // The second and later attrs with the same name in one styleable are removed.
            if (!seen.add(n)) { s.removeChild(a); ch = true; continue; }
            if (!n.startsWith("android:")) { ch |= onlyFirstDefinition(a); continue; }
            if (a.hasAttribute("format") || a.hasChildNodes()) {
                a.removeAttribute("format");
                while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
                ch = true;
            }
            // substring(8) drops "android:". In library sets, android:foo without a public
            // attr/foo becomes the app attr android_foo with a broad format.
            if (lib && !fwPublic.contains("attr/" + n.substring(8))) {
                a.setAttribute("name", "android_" + n.substring(8));
                a.setAttribute("format", "reference|string|color|dimension|boolean|integer|float|fraction");
                stripped++; ch = true;
            }
        }
        return ch;
    }

    /** Two sets defining one attr with different formats (exoplayer-ui and media3-ui): the base set's
     *  definition stands, the overlays' become plain references to it (or go, at the top level). */
    static boolean onlyFirstDefinition(Element a) {
        // A plain reference has neither a format nor children, so it is left alone and not
        // recorded.
        if (!a.hasAttribute("format") && !a.hasChildNodes()) return false;
        // The first definition seen under a name is recorded and kept; later ones are reduced to
        // references.
        if (attrDefs.add(a.getAttribute("name"))) return false;
        a.removeAttribute("format");
        while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
        return true;
    }

    /**
     * Recurses through text nodes of nested elements; attribute values are expanded in rewriteXml
     * instead.
     */
    static boolean inlineMacros(Element e) {
        boolean ch = false;
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Text) {
                String t = n.getNodeValue(), r = expand(t);
                if (!r.equals(t)) { n.setNodeValue(r); ch = true; }
            } else if (n instanceof Element) ch |= inlineMacros((Element) n);
        }
        return ch;
    }

    static String expand(String t) {
        // At most 10 passes, so a macro that refers to another macro resolves. For example,
        // a→"@macro/b" and b→"@string/x" give "@string/x" after two passes. An unknown name stays
        // as written, and the cap ends the loop.
        for (int depth = 0; depth < 10 && t.contains("@macro/"); depth++) {
            Matcher m = MACRO_REF.matcher(t);
            StringBuilder b = new StringBuilder();
            while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            m.appendTail(b);
            t = b.toString();
        }
        return t;
    }

    static boolean rewriteXml(Document d, Path res, Path dir, Path file, boolean lib) throws Exception {
        boolean[] ch = {false};
        // Arrays let the lambda update the flag and the counter.
        int[] n = {0};
        // Qualifiers with their leading letters removed and other characters mapped to '_'. For
        // example, ic_play.xml in drawable-v24 gives base "ic_play_v24", and its extracted files
        // become ic_play_v24__0, ic_play_v24__1 and so on.
        String base = file.getFileName().toString().replaceFirst("\\.xml$", "")
            + dir.getFileName().toString().replaceFirst("^[a-z]+", "").replaceAll("[^a-z0-9_]", "_");
        // walk lists the children after visit returns, so removed aapt:attr elements are not
        // walked.
        walk(d.getDocumentElement(), e -> {
            // <aapt:attr name="android:drawable"><vector/></aapt:attr> -> own file, referenced by the parent's attribute
            for (Element c : children(e)) {
                if (!AAPT_NS.equals(c.getNamespaceURI()) || !"attr".equals(c.getLocalName())) continue;
                // Only the first element child is extracted; an empty aapt:attr is simply removed.
                Element inner = children(c).isEmpty() ? null : children(c).get(0);
                e.removeChild(c); ch[0] = true;
                if (inner == null) continue;
                String type = typeOf(inner.getTagName());
                String fname = base + "__" + (n[0]++);
                Document nd = parser.newDocument();
                nd.appendChild(nd.importNode(inner, true));
                // The original root's prefixed namespace declarations are copied so the extracted
                // file still declares prefixes such as android.
                copyNamespaces(d.getDocumentElement(), nd.getDocumentElement());
                // Extracted files go into an unqualified type directory under the same res set.
                Path out = res.resolve(type).resolve(fname + ".xml");
                Files.createDirectories(out.getParent());
                // The recursive call has its own counter and a base built from the new file name,
                // so nested files are named like ic_play_v24__0__0.
                rewriteXml(nd, res, out.getParent(), out, lib); // nested aapt:attr
                write(nd, out);
                String an = c.getAttribute("name");
                // Set with the android namespace so that the attribute check below recognizes it
                // as an android: attribute.
                if (an.startsWith("android:")) e.setAttributeNS(ANDROID_NS, an, "@" + type + "/" + fname);
                else e.setAttribute(an, "@" + type + "/" + fname);
            }
            NamedNodeMap as = e.getAttributes();
            // Iterates backwards because removing an attribute shifts the indices of the later
            // ones.
            for (int i = as.getLength() - 1; i >= 0; i--) {
                Attr at = (Attr) as.item(i);
                String v = at.getValue();
                // In library sets, an android: attribute with no public attr of the same name is
                // removed, as is any attribute whose value has an unresolvable framework
                // reference.
                if (lib && ((ANDROID_NS.equals(at.getNamespaceURI()) && !fwPublic.contains("attr/" + at.getLocalName())) || !fwOk(v, null))) {
                    e.removeAttributeNode(at); stripped++; ch[0] = true; continue;
                }
                String r = expand(v);
                if (!r.equals(v)) { at.setValue(r); ch[0] = true; }
            }
        });
        return ch[0];
    }

    static String typeOf(String tag) {
        switch (tag) {
            // Maps an extracted root tag to its res directory; tags not listed, such as vector, go
            // to drawable.
            case "objectAnimator": case "animator": case "set": case "propertyValuesHolder": return "animator";
            case "pathInterpolator": case "linearInterpolator": case "accelerateInterpolator": case "decelerateInterpolator":
            case "accelerateDecelerateInterpolator": case "anticipateInterpolator": case "overshootInterpolator":
            case "anticipateOvershootInterpolator": case "bounceInterpolator": case "cycleInterpolator": return "interpolator";
            default: return "drawable";
        }
    }

    static void copyNamespaces(Element from, Element to) {
        NamedNodeMap as = from.getAttributes();
        for (int i = 0; i < as.getLength(); i++) {
            Attr a = (Attr) as.item(i);
            // Only prefixed declarations are copied, and none that the target already has; a
            // default xmlns is not copied.
            if (a.getName().startsWith("xmlns:") && !to.hasAttribute(a.getName()))
                to.setAttributeNS("http://www.w3.org/2000/xmlns/", a.getName(), a.getValue());
        }
    }

    interface ElementVisitor { void visit(Element e) throws Exception; }

    /**
     * Pre-order traversal; an exception thrown by the visitor ends the walk.
     */
    static void walk(Element e, ElementVisitor v) throws Exception {
        v.visit(e);
        for (Element c : children(e)) walk(c, v);
    }

    static List<Element> children(Element e) {
        // Returns a new list, so callers can remove or replace children while iterating it.
        List<Element> l = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
        return l;
    }

    static Document parse(Path p) {
        // Any parse failure is logged and returns null, which every caller treats as a reason to
        // skip the file.
        try { return parser.parse(p.toFile()); }
        catch (Exception e) { System.err.println("AndroidResources: not parsed, left as is: " + p + ": " + e.getMessage()); return null; }
    }

    static void write(Document d, Path p) throws Exception {
        // Overwrites the file with the transformer's default serialization.
        try (OutputStream out = Files.newOutputStream(p)) { writer.transform(new DOMSource(d), new StreamResult(out)); }
    }
}
