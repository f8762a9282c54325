#!/bin/bash
# usage: tools/build-loop.sh [repo dir] [shrink]
# Compiles main; files with errors are added to excluded-sources.txt; repeats until the build is green.
# With "shrink", first empties the list (so every file that now compiles comes back in).
dir=${1:-$(cd "$(dirname "$0")/.." && pwd)}; cd "$dir" || exit 1
export MAVEN_OPTS="-Xmx3g"
[ "$2" = shrink ] && : > excluded-sources.txt
log="$dir/target-loop.log"
for i in $(seq 1 20); do
  mvn -B -q compile -Dkotlin.compiler.daemon=false > "$log" 2>&1
  rc=$?
  files=$(grep -oE "(file://)?$PWD/target/src-main/[^:]+\.(kt|java)" "$log" | sed -E "s#(file://)?$PWD/target/src-main/#src/main/java/#" | sort -u)
  n=$(echo -n "$files" | grep -c .)
  echo "iter $i rc=$rc newly-excluded=$n"
  if [ $rc -eq 0 ]; then break; fi
  if [ $n -eq 0 ]; then echo "failed without file errors:"; grep -E "ERROR|error:" "$log" | head -30; break; fi
  echo "$files" >> excluded-sources.txt
  sort -u excluded-sources.txt -o excluded-sources.txt
done
echo "excluded now: $(grep -c . excluded-sources.txt)"
