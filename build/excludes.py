#!/usr/bin/env python3
"""Finds the source files that do not compile yet and writes them as <exclude> lines into pom.xml.

Compiles src/main/java (+ stubs/ and the generated R classes) with javac, drops each file that
has an error, and repeats until the rest compiles. Run after `mvn generate-sources`.
usage: build/excludes.py [--write]
"""
import collections, glob, os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src", "main", "java")


def classpath():
    out = os.path.join(ROOT, "target", "cp.txt")
    subprocess.run(["mvn", "-q", "-B", "dependency:build-classpath", "-Dmdep.outputFile=" + out,
                    "-Dmdep.includeScope=compile"], cwd=ROOT, check=True)
    return open(out).read().strip() + os.pathsep + os.path.join(ROOT, "target", "classes")


def sources(root):
    for d, _, files in os.walk(root):
        for f in files:
            if f.endswith(".java"):
                yield os.path.join(d, f)


def compile_errors(files, cp):
    argfile = os.path.join(ROOT, "target", "javac-files.txt")
    open(argfile, "w").write("\n".join('"%s"' % f for f in files))
    out = os.path.join(ROOT, "target", "javac-probe")
    os.makedirs(out, exist_ok=True)
    lombok = glob.glob(os.path.expanduser("~/.m2/repository/org/projectlombok/lombok/1.18.30/lombok-1.18.30.jar"))
    p = subprocess.run(["javac", "-processorpath", lombok[0], "-nowarn", "--release", "17", "-encoding", "UTF-8",
                        "-Xmaxerrs", "1000000", "-J-Xmx6g", "-d", out, "-cp", cp, "@" + argfile],
                       capture_output=True, text=True)
    bad = collections.Counter()
    for m in re.finditer(r"^(/[^:\n]+\.java):\d+: error:", p.stderr, re.M):
        bad[m.group(1)] += 1
    return bad, p.stderr


def main():
    cp = classpath()
    extra = list(sources(os.path.join(ROOT, "stubs"))) + \
        list(sources(os.path.join(ROOT, "target", "generated-sources", "r")))
    files = sorted(sources(SRC))
    excluded = set()
    while True:
        bad, err = compile_errors([f for f in files if f not in excluded] + extra, cp)
        own = {f for f in bad if f.startswith(SRC)}
        print("round: %d files with errors, %d excluded so far" % (len(own), len(excluded)), file=sys.stderr)
        if bad and not own:
            print(err[:5000], file=sys.stderr)
            sys.exit("errors outside src/main/java")
        # ButterKnife finds X_ViewBinding by reflection: X stays out while its binding does
        new = own | {re.sub(r"(\$[^/]*)?_ViewBinding\.java$", ".java", f)
                     for f in excluded | own if f.endswith("_ViewBinding.java")}
        new = {f for f in new if os.path.exists(f)} - excluded
        if not new:
            break
        excluded |= new
    rel = sorted(os.path.relpath(f, SRC) for f in excluded)
    print("%d of %d files excluded" % (len(rel), len(files)), file=sys.stderr)
    if "--write" in sys.argv:
        pom = os.path.join(ROOT, "pom.xml")
        text = open(pom).read()
        lines = "".join("                        <exclude>%s</exclude>\n" % r for r in rel)
        text = re.sub(r"<excludes>\n.*?<!-- EXCLUDES -->",
                      lambda m: "<excludes>\n" + lines + "                        <!-- EXCLUDES -->", text, flags=re.S)
        open(pom, "w").write(text)
    else:
        print("\n".join(rel))


if __name__ == "__main__":
    main()
