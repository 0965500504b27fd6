import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Runs at generate-sources (exec-maven-plugin: java tools/SourceList.java BASEDIR TARGET IGNORE_LEFT_OUT),
 * after AndroidRes.java wrote R. Writes the argument files the compilers read:
 * TARGET/kotlin-sources.txt (.kt and .java: kotlinc reads the Java files for mixed compilation),
 * TARGET/java-sources.txt (.java, for javac) and TARGET/kotlin-test-sources.txt (src/test/java and the
 * backend stand-in in stubs/backend, which tests and the start command run).
 * Main sources are src/main/java, stubs/java and R, less the files and folders that left-out.txt names
 * (one path per line from BASEDIR; a folder ends with "/"; "#" starts a comment).
 * With IGNORE_LEFT_OUT=true the list is not read, so the whole tree is tried.
 */
public class SourceList {
  public static void main(String[] a) throws IOException {
    Path base = Paths.get(a[0]).toAbsolutePath(), target = Paths.get(a[1]);
    boolean ignore = a.length > 2 && Boolean.parseBoolean(a[2]);
    List<String> leftOut = new ArrayList<>();
    Path list = base.resolve("left-out.txt");
    if (!ignore && Files.exists(list))
      for (String line : Files.readAllLines(list)) {
        String l = line.replaceAll("#.*", "").trim();
        if (!l.isEmpty()) leftOut.add(l);
      }
    List<Path> main = sources(base, List.of("src/main/java", "stubs/java"), leftOut);
    main.addAll(sources(target, List.of("generated-sources/aapt"), List.of()));
    List<Path> test = sources(base, List.of("src/test/java", "stubs/backend"), List.of());
    write(target.resolve("kotlin-sources.txt"), main);
    write(target.resolve("java-sources.txt"), main.stream().filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList()));
    write(target.resolve("kotlin-test-sources.txt"), test);
    System.out.println("SourceList: " + main.size() + " main sources" + (ignore ? " (left-out.txt ignored)" : ", " + leftOut.size() + " left-out entries"));
  }

  static List<Path> sources(Path base, List<String> roots, List<String> leftOut) throws IOException {
    List<Path> out = new ArrayList<>();
    for (String root : roots) {
      Path r = base.resolve(root);
      if (!Files.isDirectory(r)) continue;
      try (Stream<Path> s = Files.walk(r)) {
        s.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java")).sorted().forEach(p -> {
          String rel = base.relativize(p).toString().replace('\\', '/');
          if (leftOut.stream().noneMatch(l -> l.endsWith("/") ? rel.startsWith(l) : rel.equals(l))) out.add(p);
        });
      }
    }
    return out;
  }

  static void write(Path file, List<Path> paths) throws IOException {
    Files.createDirectories(file.getParent());
    Files.write(file, paths.stream().map(p -> "\"" + p.toAbsolutePath().toString().replace("\\", "/") + "\"").collect(Collectors.toList()));
  }
}
