#!/usr/bin/env bash
# Compiles the given Java files (or folders) against the build's class path, stubs/ and the generated R
# classes, into a scratch folder: a quick check for work in progress. Needs one `mvn generate-sources`
# and `python3 build/excludes.py` run before (for target/cp.txt).
# usage: build/probe.sh OUT_DIR FILE_OR_DIR...
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$1; shift
mkdir -p "$out"
lombok=$(ls ~/.m2/repository/org/projectlombok/lombok/1.18.30/lombok-1.18.30.jar)
find "$@" -name '*.java' > "$out/files.txt"
javac -nowarn -processorpath "$lombok" --release 17 -encoding UTF-8 -Xmaxerrs 10000 -implicit:none \
  -d "$out/classes" -cp "$(cat "$root/target/cp.txt"):$root/target/classes" \
  -sourcepath "$root/stubs:$root/target/generated-sources/r:$root/src/main/java" @"$out/files.txt"
