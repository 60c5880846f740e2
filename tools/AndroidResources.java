/*
 * Android resource step for a plain-Maven build (no Android SDK, no Gradle).
 *
 * Run as a single-file Java program (JDK 17+), from the pom's generate-sources phase:
 *   java tools/AndroidResources.java --aapt=aapt --framework=.../framework-res.apk \
 *        --manifest=src/main/AndroidManifest.xml --res=src/main/res [--assets=src/main/assets] \
 *        --main-aars=target/android/aars-main.txt --all-aars=target/android/aars-all.txt \
 *        --work=target/android --gen=target/generated-sources/aapt \
 *        --classes=target/classes --test-classes=target/test-classes [--max-sdk=29]
 *        [--self=tools/AndroidResources.java]   (only for the up-to-date fingerprint)
 *        [--extra-packages=a.b:c.d]   (more app-owned packages that need an R with ALL symbols)
 *        [--sources=src/main/java --excluded-sources=excluded-sources.txt --sources-out=target/app-sources]
 *
 * What it does:
 *  0. Copies --sources into --sources-out, less the files that --excluded-sources names (one path
 *     relative to --sources a line; '#' starts a comment): files that do not compile yet.
 *  1. Unzips every AAR listed in --main-aars: classes.jar and libs/*.jar go into --classes (so
 *     kotlinc, javac and surefire see them: the output directory is on every class path), res/,
 *     assets/, AndroidManifest.xml and R.txt go under --work/aars. AARs listed only in --all-aars
 *     (test scope, e.g. androidx.test:monitor from Robolectric) go into --test-classes.
 *  2. Copies the app's res/ and every AAR's res/ through a filter that makes aapt2-era resources
 *     acceptable to aapt v1 linked against the API-29 framework-res.apk (see Filter below).
 *  3. Runs aapt v1 once: the resource APK that Robolectric loads, the app's R.java and the merged
 *     R.txt; then writes an R.java for every library package with the fields that library's R.txt
 *     names and the ids of the merged R.txt (what the Android Gradle plugin does), so all R classes
 *     agree with the APK. Library symbols the merged table lacks go to missing-symbols.txt.
 *  4. Writes com/android/tools/test_config.properties into --test-classes: that is how
 *     Robolectric finds the merged manifest, the resource APK and the package (the same file the
 *     Android Gradle plugin writes for includeAndroidResources).
 * A fingerprint of all inputs makes a second run with unchanged inputs a no-op.
 */

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AndroidResources {

  static final Map<String, String> opt = new HashMap<>();
  static final StringBuilder phases = new StringBuilder();
  static long lastMark = System.nanoTime();

  static void phase(String name) {
    long now = System.nanoTime();
    phases.append(phases.length() == 0 ? "" : ", ").append(name).append(String.format(" %.1f s", (now - lastMark) / 1e9));
    lastMark = now;
  }

  public static void main(String[] args) throws Exception {
    long t0 = System.nanoTime();
    for (String a : args) {
      int eq = a.indexOf('=');
      if (!a.startsWith("--") || eq < 0) throw new IllegalArgumentException("bad argument: " + a);
      opt.put(a.substring(2, eq), a.substring(eq + 1));
    }
    Path work = path("work");
    Path gen = path("gen");
    Path classes = path("classes");
    Path testClasses = path("test-classes");
    Path manifest = path("manifest");
    Path appRes = path("res");
    Path appAssets = opt.containsKey("assets") ? path("assets") : null;
    Path framework = path("framework");
    String aapt = opt.getOrDefault("aapt", "aapt");
    int maxSdk = Integer.parseInt(opt.getOrDefault("max-sdk", "29"));

    if (!Files.isRegularFile(framework)) {
      System.err.println("[android-resources] " + framework + " not found: apt-get install -y aapt android-framework-res");
      System.exit(2);
    }
    List<Path> mainAars = readList(path("main-aars"));
    List<Path> testAars = new ArrayList<>(readList(path("all-aars")));
    testAars.removeAll(mainAars);

    if (opt.containsKey("sources")) copySources(path("sources"), path("excluded-sources"), path("sources-out"));

    Path apk = work.resolve("resources.ap_");
    Path config = testClasses.resolve("com/android/tools/test_config.properties");

    // ---- up-to-date check -------------------------------------------------------------------
    String fingerprint = fingerprint(mainAars, testAars, manifest, appRes, appAssets, framework);
    Path stamp = work.resolve("fingerprint.txt");
    Path classesMarker = classes.resolve(".aar-classes"); // target/classes may be wiped on its own
    if (Files.exists(stamp) && Files.exists(apk) && Files.exists(config) && Files.isDirectory(gen)
        && Files.exists(classesMarker) && Files.readString(stamp).equals(fingerprint)) {
      System.out.println("[android-resources] up to date");
      return;
    }

    // ---- 1. unpack AARs ---------------------------------------------------------------------
    Path aarsDir = work.resolve("aars");
    deleteTree(aarsDir);
    List<Path> unpackedMain = new ArrayList<>();
    int n = 0;
    long classFiles = 0;
    for (Path aar : mainAars) {
      Path dir = aarsDir.resolve(String.format("%03d-%s", n++, stripExt(aar.getFileName().toString())));
      classFiles += unpackAar(aar, dir, classes, true);
      unpackedMain.add(dir);
    }
    long testClassFiles = 0;
    for (Path aar : testAars) {
      Path dir = aarsDir.resolve(String.format("%03d-%s", n++, stripExt(aar.getFileName().toString())));
      testClassFiles += unpackAar(aar, dir, testClasses, false);
    }

    phase("unpack");

    // ---- 2. filter resources ----------------------------------------------------------------
    Filter filter = new Filter(publicFrameworkAttrs(aapt, framework), maxSdk);
    List<Path> libResDirs = new ArrayList<>();
    for (Path d : unpackedMain) if (Files.isDirectory(d.resolve("res"))) libResDirs.add(d.resolve("res"));
    List<Path> allResDirs = new ArrayList<>();
    if (Files.isDirectory(appRes)) allResDirs.add(appRes);
    allResDirs.addAll(libResDirs);
    for (Path r : allResDirs) filter.collectMacros(r);

    Path filtered = work.resolve("res");
    deleteTree(filtered);
    List<Path> aaptResDirs = new ArrayList<>();
    if (Files.isDirectory(appRes)) {
      Path out = filtered.resolve("app");
      filter.copy(appRes, out);
      aaptResDirs.add(out);
    }
    for (Path r : libResDirs) {
      Path out = filtered.resolve(r.getParent().getFileName().toString());
      filter.copy(r, out);
      aaptResDirs.add(out);
    }
    if (!filter.placeholders.isEmpty()) {
      // defined once, in the base (first -S) directory
      Path base = filtered.resolve("app");
      if (!aaptResDirs.contains(base)) aaptResDirs.add(0, base);
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated: framework"
          + " attrs newer than the framework-res aapt links against -->\n<resources>\n");
      for (String a : filter.placeholders) {
        sb.append("  <attr name=\"").append(Filter.PLACEHOLDER_PREFIX).append(a)
            .append("\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>\n");
      }
      Files.createDirectories(base.resolve("values"));
      Files.writeString(base.resolve("values/aapt1-placeholder-attrs.xml"), sb.append("</resources>\n").toString());
    }

    // assets: aapt v1 takes one -A directory, so merge app assets (winning) with AAR assets
    Path assets = work.resolve("assets");
    deleteTree(assets);
    boolean anyAssets = false;
    if (appAssets != null && Files.isDirectory(appAssets)) anyAssets |= copyTree(appAssets, assets, false);
    for (Path d : unpackedMain) if (Files.isDirectory(d.resolve("assets"))) anyAssets |= copyTree(d.resolve("assets"), assets, false);

    phase("filter");

    // ---- 3. aapt: resource APK + the app's R.java -------------------------------------------
    String appPackage = manifestPackage(manifest);
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(work);
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--no-crunch", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework.toString(), "-J", gen.toString(), "-F", apk.toString(),
        "--output-text-symbols", work.toString()));
    for (Path r : aaptResDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    if (anyAssets) { cmd.add("-A"); cmd.add(assets.toString()); }
    // more packages of the app itself (e.g. a second namespace its code imports R from): full R
    if (opt.containsKey("extra-packages") && !opt.get("extra-packages").isBlank()) {
      cmd.add("--extra-packages");
      cmd.add(opt.get("extra-packages"));
    }
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (!out.isBlank()) System.out.print(out);
    if (rc != 0) {
      System.err.println("[android-resources] aapt failed (exit " + rc + "); command in " + work.resolve("aapt-command.txt"));
      System.exit(rc);
    }
    phase("aapt");

    // ---- R classes of the libraries ---------------------------------------------------------
    // Each AAR's R.txt lists the R fields its classes may read; the values come from the merged
    // R.txt aapt just wrote, so every R class agrees with the resource APK. (aapt's own
    // --extra-packages would do the same but copies ALL symbols into every package: 40+ packages x
    // 6,500 fields made javac take 20 s.) A library symbol that the merged table lacks is listed in
    // missing-symbols.txt: reading that field would be a NoSuchFieldError. Most are stale entries
    // for older versions of dependencies the library was built against.
    Map<String, String[]> mergedSymbols = new HashMap<>();
    for (String[] f : rtxt(work.resolve("R.txt"))) mergedSymbols.put(f[1] + " " + f[2], f);
    Map<String, Map<String, String[]>> libR = new java.util.TreeMap<>(); // package -> "type name" -> line
    List<String> missing = new ArrayList<>();
    for (Path d : unpackedMain) {
      Path m = d.resolve("AndroidManifest.xml");
      Path rt = d.resolve("R.txt");
      if (!Files.exists(m) || !Files.exists(rt)) continue;
      String pkg = manifestPackage(m);
      if (pkg == null || pkg.equals(appPackage)) continue;
      Map<String, String[]> fields = libR.computeIfAbsent(pkg, k -> new java.util.TreeMap<>());
      for (String[] f : rtxt(rt)) {
        String key = f[1] + " " + f[2];
        String[] merged = mergedSymbols.get(key);
        if (merged == null) missing.add(d.getFileName() + " " + key);
        else fields.put(key, merged);
      }
    }
    libR.values().removeIf(Map::isEmpty); // an AAR without resources needs no R class
    for (Map.Entry<String, Map<String, String[]>> e : libR.entrySet()) writeRClass(gen, e.getKey(), e.getValue());
    Files.write(work.resolve("missing-symbols.txt"), missing);
    phase("library R");

    // ---- 4. Robolectric's build-system API file ---------------------------------------------
    Properties props = new Properties();
    props.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
    props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    props.setProperty("android_custom_package", appPackage);
    Files.createDirectories(config.getParent());
    try (OutputStream os = Files.newOutputStream(config)) {
      props.store(os, "written by tools/AndroidResources.java");
    }
    Files.writeString(classesMarker, fingerprint);
    Files.writeString(stamp, fingerprint);

    System.out.printf("[android-resources] %d main AARs (%d class files -> %s), %d test AARs (%d class files),"
            + " R classes for %s + %d library packages, filter: %s; %d library R.txt symbols not in the merged table (%s);"
            + " %.1f s (%s)%n",
        mainAars.size(), classFiles, classes, testAars.size(), testClassFiles, appPackage, libR.size(),
        filter.summary(), missing.size(), work.resolve("missing-symbols.txt"), (System.nanoTime() - t0) / 1e9, phases);
  }

  // ---------------------------------------------------------------------------------------------

  /** Mirrors sources into out less the excluded files; unchanged files keep their time stamps. */
  static void copySources(Path sources, Path excludedList, Path out) throws IOException {
    Set<String> excluded = new HashSet<>();
    if (Files.exists(excludedList)) {
      for (String line : Files.readAllLines(excludedList)) {
        String s = line.replaceAll("#.*", "").trim();
        if (!s.isEmpty()) excluded.add(s);
      }
    }
    Set<Path> kept = new HashSet<>();
    int copied = 0;
    try (Stream<Path> s = Files.walk(sources)) {
      for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
        String rel = sources.relativize(f).toString().replace('\\', '/');
        if (excluded.remove(rel)) continue;
        Path target = out.resolve(rel);
        kept.add(target);
        if (Files.exists(target) && Files.mismatch(f, target) == -1) continue;
        Files.createDirectories(target.getParent());
        Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
        copied++;
      }
    }
    if (!excluded.isEmpty()) throw new IllegalStateException(excludedList + " names files that do not exist: " + excluded);
    if (Files.isDirectory(out)) {
      try (Stream<Path> s = Files.walk(out)) {
        for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) if (!kept.contains(f)) Files.delete(f);
      }
    }
    System.out.printf("[android-resources] sources: %d files in the build (%d copied)%n", kept.size(), copied);
  }

  static Path path(String key) {
    String v = opt.get(key);
    if (v == null) throw new IllegalArgumentException("missing --" + key + "=");
    return Paths.get(v).toAbsolutePath().normalize();
  }

  /** dependency:build-classpath output: paths joined with the platform path separator. */
  static List<Path> readList(Path f) throws IOException {
    List<Path> r = new ArrayList<>();
    if (!Files.exists(f)) return r;
    for (String s : Files.readString(f).trim().split("[" + java.io.File.pathSeparator + "\n]")) {
      if (!s.isBlank()) r.add(Paths.get(s.trim()).toAbsolutePath().normalize());
    }
    return r;
  }

  /** Lines of an R.txt split as {javaType, type, name, value}: "int color foo 0x7f..." or
   *  "int[] styleable Bar { 0x7f.., 0x7f.. }". */
  static List<String[]> rtxt(Path f) throws IOException {
    List<String[]> r = new ArrayList<>();
    if (!Files.exists(f)) return r;
    for (String line : Files.readAllLines(f)) {
      String[] parts = line.trim().split("\\s+", 4);
      if (parts.length == 4) r.add(parts);
    }
    return r;
  }

  static void writeRClass(Path gen, String pkg, Map<String, String[]> fields) throws IOException {
    Map<String, List<String[]>> byType = new java.util.TreeMap<>();
    for (String[] f : fields.values()) byType.computeIfAbsent(f[1], k -> new ArrayList<>()).add(f);
    StringBuilder sb = new StringBuilder("/* generated by tools/AndroidResources.java from the library's R.txt */\n");
    sb.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, List<String[]>> e : byType.entrySet()) {
      sb.append("\n  public static final class ").append(e.getKey()).append(" {\n    private ")
          .append(e.getKey()).append("() {}\n");
      for (String[] f : e.getValue()) {
        sb.append("    public static final ").append(f[0]).append(' ').append(f[2]).append(" = ").append(f[3]).append(";\n");
      }
      sb.append("  }\n");
    }
    sb.append("}\n");
    Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(file.getParent());
    Files.writeString(file, sb.toString());
  }

  static String stripExt(String s) {
    int i = s.lastIndexOf('.');
    return i < 0 ? s : s.substring(0, i);
  }

  /** Unzips one AAR; returns the number of class files written into classesOut. */
  static long unpackAar(Path aar, Path dir, Path classesOut, boolean withResources) throws IOException {
    long count = 0;
    Files.createDirectories(dir);
    try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        String name = e.getName();
        if (e.isDirectory()) continue;
        if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
          count += unpackJar(zin, classesOut);
        } else if (withResources && (name.startsWith("res/") || name.startsWith("assets/")
            || name.equals("AndroidManifest.xml") || name.equals("R.txt"))) {
          Path target = safeResolve(dir, name);
          Files.createDirectories(target.getParent());
          Files.copy(zin, target, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
    return count;
  }

  static long unpackJar(InputStream jarBytes, Path out) throws IOException {
    long count = 0;
    ZipInputStream jin = new ZipInputStream(new NonClosing(jarBytes));
    for (ZipEntry e; (e = jin.getNextEntry()) != null; ) {
      String name = e.getName();
      if (e.isDirectory()) continue;
      String upper = name.toUpperCase();
      if (upper.equals("META-INF/MANIFEST.MF") || upper.endsWith(".SF") || upper.endsWith(".RSA")
          || upper.endsWith(".DSA") || name.endsWith("module-info.class")) continue;
      Path target = safeResolve(out, name);
      Files.createDirectories(target.getParent());
      Files.copy(jin, target, StandardCopyOption.REPLACE_EXISTING);
      if (name.endsWith(".class")) count++;
    }
    return count;
  }

  static Path safeResolve(Path dir, String entry) {
    Path p = dir.resolve(entry).normalize();
    if (!p.startsWith(dir)) throw new IllegalStateException("zip entry escapes target: " + entry);
    return p;
  }

  static final class NonClosing extends java.io.FilterInputStream {
    NonClosing(InputStream in) { super(in); }
    @Override public void close() { }
  }

  static final Pattern PACKAGE = Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

  static String manifestPackage(Path manifest) throws IOException {
    Matcher m = PACKAGE.matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  /** Public attrs of the framework aapt links against (android:lStar and other newer ones are missing). */
  static Set<String> publicFrameworkAttrs(String aapt, Path framework) throws Exception {
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
    byte[] bytes = p.getInputStream().readAllBytes();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt dump resources failed");
    Set<String> attrs = new HashSet<>();
    Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+): flags=0x40000000")
        .matcher(new String(bytes, StandardCharsets.UTF_8));
    while (m.find()) attrs.add(m.group(1));
    if (attrs.size() < 1000) throw new IllegalStateException("only " + attrs.size() + " public framework attrs found");
    return attrs;
  }

  static boolean copyTree(Path from, Path to, boolean overwrite) throws IOException {
    boolean[] any = {false};
    try (Stream<Path> s = Files.walk(from)) {
      for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
        Path t = to.resolve(from.relativize(f).toString());
        if (!overwrite && Files.exists(t)) continue;
        Files.createDirectories(t.getParent());
        Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
        any[0] = true;
      }
    }
    return any[0];
  }

  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (Stream<Path> s = Files.walk(dir)) {
      for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
    }
  }

  static String fingerprint(List<Path> mainAars, List<Path> testAars, Path manifest, Path res, Path assets,
      Path framework) throws Exception {
    MessageDigest md = MessageDigest.getInstance("SHA-256");
    StringBuilder sb = new StringBuilder();
    sb.append(new java.util.TreeMap<>(opt)).append('\n');
    for (Path p : mainAars) sb.append("main ").append(p).append(' ').append(Files.size(p)).append('\n');
    for (Path p : testAars) sb.append("test ").append(p).append(' ').append(Files.size(p)).append('\n');
    List<Path> files = new ArrayList<>(List.of(manifest, framework));
    if (opt.containsKey("self")) files.add(path("self")); // this tool's own source
    for (Path d : new Path[] {res, assets}) {
      if (d != null && Files.isDirectory(d)) {
        try (Stream<Path> s = Files.walk(d)) { s.filter(Files::isRegularFile).sorted().forEach(files::add); }
      }
    }
    for (Path f : files) {
      if (Files.exists(f)) sb.append(f).append(' ').append(Files.size(f)).append(' ')
          .append(Files.getLastModifiedTime(f).toMillis()).append('\n');
    }
    return HexFormat.of().formatHex(md.digest(sb.toString().getBytes(StandardCharsets.UTF_8)));
  }

  // ---------------------------------------------------------------------------------------------

  /**
   * Rewrites aapt2-era resource files so that aapt v1 (Android 10, framework-res API 29) accepts them:
   *  - folders with a -vNN qualifier above maxSdk are left out (they use API 30+ attributes and
   *    @android: resources such as android:lStar and @android:color/system_accent1_100);
   *  - <macro> (aapt2 only) is dropped and every @macro/name reference is replaced by its value;
   *  - <id name="x"/> becomes <item type="id" name="x"/>;
   *  - <dimen>30%</dimen> becomes <item type="dimen" format="fraction">30%</item>;
   *  - <attr format=".." name="android:x"/> inside declare-styleable loses its format (aapt v1 reads it
   *    as a redefinition of a framework attr);
   *  - references to framework attrs that API 29 lacks are removed: android:x="..." attributes,
   *    <item name="android:x"> in styles, <attr name="android:x"/> in declare-styleable;
   *  - outside values/, @id/x becomes @+id/x (aapt v1 does not accept forward references to ids).
   */
  static final class Filter {
    final Set<String> frameworkAttrs;
    final int maxSdk;
    final Map<String, String> macros = new LinkedHashMap<>();
    static final String PLACEHOLDER_PREFIX = "android_";
    final Set<String> placeholders = new java.util.TreeSet<>();
    final Map<String, Integer> counts = new LinkedHashMap<>();

    Filter(Set<String> frameworkAttrs, int maxSdk) {
      this.frameworkAttrs = frameworkAttrs;
      this.maxSdk = maxSdk;
    }

    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(?=-|$)");
    static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(?:/>|>\\s*</id>)");
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    static final Pattern ANDROID_ATTR_DECL = Pattern.compile("<attr\\b([^>]*?)\\bname=\"android:([A-Za-z0-9_]+)\"([^>]*?)/>");
    static final Pattern ANDROID_STYLE_ITEM = Pattern.compile(
        "\\s*<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(?:/>|>.*?</item>)", Pattern.DOTALL);
    static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)\\s*=\\s*\"[^\"]*\"");
    static final Pattern ID_REF = Pattern.compile("\"@id/");

    boolean skipDir(String dirName) {
      Matcher m = VERSION_QUALIFIER.matcher(dirName);
      return m.find() && Integer.parseInt(m.group(1)) > maxSdk;
    }

    void count(String what) { counts.merge(what, 1, Integer::sum); }

    String summary() { return counts.isEmpty() ? "nothing changed" : counts.toString(); }

    void collectMacros(Path res) throws IOException {
      try (Stream<Path> dirs = Files.list(res)) {
        for (Path d : (Iterable<Path>) dirs::iterator) {
          String dn = d.getFileName().toString();
          if (!Files.isDirectory(d) || !dn.startsWith("values") || skipDir(dn)) continue;
          try (Stream<Path> fs = Files.list(d)) {
            for (Path f : (Iterable<Path>) fs::iterator) {
              if (!f.toString().endsWith(".xml")) continue;
              Matcher m = MACRO_DEF.matcher(Files.readString(f));
              while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
          }
        }
      }
    }

    void copy(Path res, Path out) throws IOException {
      try (Stream<Path> dirs = Files.list(res)) {
        for (Path d : (Iterable<Path>) dirs.sorted()::iterator) {
          if (!Files.isDirectory(d)) continue;
          String dn = d.getFileName().toString();
          if (skipDir(dn)) { count("skipped -vNN folders"); continue; }
          Path od = out.resolve(dn);
          Files.createDirectories(od);
          try (Stream<Path> fs = Files.list(d)) {
            for (Path f : (Iterable<Path>) fs::iterator) {
              Path of = od.resolve(f.getFileName().toString());
              String fn = f.getFileName().toString();
              if (fn.endsWith(".xml")) {
                Files.writeString(of, transform(Files.readString(f), dn.startsWith("values")));
              } else {
                Files.copy(f, of, StandardCopyOption.REPLACE_EXISTING);
              }
            }
          }
        }
      }
    }

    String transform(String t, boolean values) {
      String o = t;
      if (values) {
        t = replaceAll(MACRO_DEF, t, m -> { count("macros"); return ""; });
        t = replaceAll(ID_TAG, t, m -> { count("<id>"); return "<item type=\"id\" name=\"" + m.group(1) + "\"/>"; });
        t = replaceAll(FRACTION_DIMEN, t, m -> {
          count("fraction dimens");
          return "<item name=\"" + m.group(1) + "\" type=\"dimen\" format=\"fraction\">" + m.group(2) + "</item>";
        });
        t = replaceAll(ANDROID_ATTR_DECL, t, m -> {
          String a = m.group(2);
          if (!frameworkAttrs.contains(a)) {
            // Keep the R.styleable.<Name>_android_<attr> field that library code reads (a missing
            // field is a NoSuchFieldError at run time): point it at a local placeholder attr.
            count("unknown android:attr in styleable -> placeholder");
            placeholders.add(a);
            return "<attr name=\"" + PLACEHOLDER_PREFIX + a + "\"/>";
          }
          if (m.group(1).contains("format=") || m.group(3).contains("format=")) count("format on android:attr");
          return "<attr name=\"android:" + a + "\"/>";
        });
        t = replaceAll(ANDROID_STYLE_ITEM, t, m -> {
          if (frameworkAttrs.contains(m.group(1))) return m.group();
          count("unknown android:attr in style");
          return "";
        });
      } else {
        t = replaceAll(ANDROID_XML_ATTR, t, m -> {
          if (frameworkAttrs.contains(m.group(1))) return m.group();
          count("unknown android:attr in xml");
          return "";
        });
        if (ID_REF.matcher(t).find()) { count("@id -> @+id files"); t = t.replace("\"@id/", "\"@+id/"); }
      }
      for (int i = 0; i < 10 && t.contains("@macro/"); i++) {
        t = replaceAll(MACRO_REF, t, m -> {
          String v = macros.get(m.group(1));
          if (v == null) throw new IllegalStateException("undefined macro " + m.group());
          return v;
        });
      }
      return t;
    }

    static String replaceAll(Pattern p, String s, java.util.function.Function<Matcher, String> f) {
      Matcher m = p.matcher(s);
      StringBuilder sb = new StringBuilder();
      while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
      m.appendTail(sb);
      return sb.toString();
    }
  }
}
