#!/usr/bin/env bash
# Staged build: copies the project's sources into target/staged-java, less the files that
# sources-out.txt lists (paths under src/main/java, one a line, '#' starts a comment), and starts
# target/classes afresh from the library and R classes, so that no class of an earlier build stays.
set -euo pipefail
src="$1"; list="$2"; out="$3"
mkdir -p "$out"
grep -v '^\s*#' "$list" | sed '/^\s*$/d; s#^#/#' > "$out.exclude"
rsync -a --delete --delete-excluded --exclude-from="$out.exclude" "$src/" "$out/"
target=$(dirname "$out")
rm -rf "$target/classes"; mkdir -p "$target/classes"
cp -al "$target/lib-classes/." "$target/r-classes/." "$target/classes/"
