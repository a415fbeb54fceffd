#!/usr/bin/env bash
# Unpacks each AAR copied by maven-dependency-plugin into target/aars/<name>/ and puts its
# classes.jar (and libs/*.jar) into target/lib-classes (main AARs; stage-sources.sh links them into
# target/classes) or target/test-classes (test AARs).
set -euo pipefail
target="$1"
# A changed AAR set (a version bumped) unpacks everything afresh, so no stale class stays.
list=$(ls "$target"/aar-files/*/ 2>/dev/null | sort | tr '\n' ' ')
if [ "$list" != "$(cat "$target/aars/.list" 2>/dev/null)" ]; then
  rm -rf "$target/aars" "$target/lib-classes"; mkdir -p "$target/aars"; echo "$list" > "$target/aars/.list"
fi
for scope in main test; do
  src="$target/aar-files/$scope"; [ -d "$src" ] || continue
  if [ "$scope" = main ]; then out="$target/lib-classes"; else out="$target/test-classes"; fi
  mkdir -p "$out" "$target/aars"
  for aar in "$src"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir="$target/aars/$name"
    [ -f "$dir/.done" ] && continue
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$out" && unzip -qo "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ])
    done
    # card.io ships Java 7 class files without the stack map frames Java 7 requires (built for dex
    # alone), which the JVM refuses; marked Java 6, they are verified by type inference instead.
    case "$name" in android-sdk-*)
      find "$out/io/card" -name '*.class' -exec sh -c 'printf "\000\062" | dd of="$1" bs=1 seek=6 count=2 conv=notrunc status=none' _ {} \; ;;
    esac
    touch "$dir/.done"
  done
done
