#!/usr/bin/env bash
# Build main; while it fails on source files, put those files back out (sources-out.txt) and retry.
cd "${1:-$PWD}"
mkdir -p target
for i in $(seq 1 15); do
  mvn -q -B compile > target/autoexclude.log 2>&1 && { echo "green after $i builds"; exit 0; }
  bad=$(grep -oE "target/staged-java/[^:]+\.(java|kt)" target/autoexclude.log | sed 's#target/staged-java/##' | sort -u)
  [ -z "$bad" ] && { echo "failure without source file:"; grep ERROR target/autoexclude.log | head; exit 1; }
  echo "$bad" | sed 's/^/  out: /'
  echo "$bad" >> src/build/sources-out.txt
done
exit 1
