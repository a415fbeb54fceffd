#!/usr/bin/env bash
# Dev-only census: compiles EVERY source under src/main/java of a worktree (ignoring
# src/build/sources-out.txt) plus stubs/sdk, Kotlin first then javac, and writes the
# errors to <worktree>/target/fullcheck/{kotlin,java}.log and a per-file count to files.txt.
# Usage: src/build/dev/fullcheck.sh [checkout]   (run `mvn -q -B compile` once before, so that
# target/classes holds the AAR classes and the R classes)
set -uo pipefail
wt="${1:-$PWD}"; cd "$wt"
out="$wt/target/fullcheck"; rm -rf "$out"; mkdir -p "$out/src" "$out/kclasses" "$out/jclasses"
[ target/cp.txt -nt pom.xml ] || mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
cp="$wt/target/classes:$(cat target/cp.txt)"
rsync -a --exclude="*.[0-9].kt" --exclude="*.[0-9][0-9].kt" src/main/java/ "$out/src/"; [ -d stubs/sdk ] && rsync -a stubs/sdk/ "$out/src/"
m2=~/.m2/repository/org/jetbrains
kcp=$(ls $m2/kotlin/kotlin-compiler/2.1.0/kotlin-compiler-2.1.0.jar $m2/kotlin/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar $m2/kotlin/kotlin-script-runtime/2.1.0/*.jar $m2/kotlin/kotlin-reflect/*/kotlin-reflect-*.jar $m2/kotlin/kotlin-daemon-embeddable/2.1.0/*.jar $m2/intellij/deps/trove4j/*/*.jar $m2/kotlinx/kotlinx-coroutines-core-jvm/1.*/kotlinx-coroutines-core-jvm-*.jar $m2/annotations/13.0/annotations-13.0.jar 2>/dev/null | paste -sd: -)
if [ -n "$(find "$out/src" -name "*.kt" -print -quit)" ]; then
  java -Xmx6g -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -api-version 2.0 -Xnullability-annotations=@android.annotation:ignore  \
    -cp "$cp" -d "$out/kclasses" "$out/src" > "$out/kotlin.log" 2>&1
fi
find "$out/src" -name '*.java' > "$out/java-files.txt"
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 --release 17 -proc:none -cp "$out/kclasses:$cp" -d "$out/jclasses" @"$out/java-files.txt" > "$out/java.log" 2>&1
sed -i "s#$out/src/##; s#target/fullcheck/src/##" "$out/kotlin.log" "$out/java.log"
grep -hoE "^[^: ]+\.(kt|java):[0-9]+:([0-9]+:)? error" "$out/kotlin.log" "$out/java.log" | cut -d: -f1 | sort | uniq -c | sort -rn > "$out/files.txt"
echo "kotlin errors: $(grep -c ': error:' "$out/kotlin.log" 2>/dev/null)  java errors: $(grep -cE '\.java:[0-9]+: error' "$out/java.log")  files with errors: $(wc -l < "$out/files.txt")"
grep -q 'exception: ' "$out/kotlin.log" && echo "kotlinc crashed: see $out/kotlin.log"
