#!/usr/bin/env bash
# Build step (called by prepare.sh before the AARs are unpacked): the outside libraries built on android.support
# (Tangram, VirtualView, vlayout, UltraViewPager, SmartRefreshLayout kernel, ARouter) are rewritten to androidx in
# place with the served Jetifier (src/build/Jetify.java), once per AAR file.
# Usage: jetify.sh <AAR folder> <build dir> <class folder it is unpacked into>
set -euo pipefail
cd "$(dirname "$0")/../.."
from=$1 T=$2 into=$3
sums=$T/jetifier/$(basename "$from")
mkdir -p "$sums"
pairs=()
for aar in "$from"/{tangram,virtualview,vlayout,ultraviewpager,refresh-layout-kernel,arouter-api}-*.aar; do
    [ -e "$aar" ] || continue
    sum=$sums/$(basename "$aar").sum
    [ -f "$sum" ] && sha1sum -c --status "$sum" && continue
    pairs+=("$aar" "$T/jetifier/$(basename "$aar")")
done
[ ${#pairs[@]} -eq 0 ] && exit 0
[ -s "$T/jetifier/cp.txt" ] || mvn -q -B -ntp -f src/build/jetifier/pom.xml dependency:build-classpath \
    -Dmdep.outputFile="$(realpath "$T")/jetifier/cp.txt" >&2
java -cp "$(cat "$T/jetifier/cp.txt")" src/build/Jetify.java "${pairs[@]}"
for ((i = 0; i < ${#pairs[@]}; i += 2)); do
    mv -f "${pairs[i+1]}" "${pairs[i]}"
    rm -rf "$T/aar/x/$(basename "${pairs[i]}" .aar)" "$into/.aar-$(basename "${pairs[i]}")"   # unpack anew
    sha1sum "${pairs[i]}" > "$sums/$(basename "${pairs[i]}").sum"
done
