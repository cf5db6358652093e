#!/usr/bin/env bash
# Build step (Maven, generate-sources): unpacks the AAR dependencies onto the class path, builds R, R2 and
# the resource apk with Debian's aapt, and stages the sources that are in the build into target/src
# (src/build/excluded.txt names what is still out of it).
set -euo pipefail
cd "$(dirname "$0")/../.."
T=${1:-target}
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar/x $T/classes $T/test-classes

# 1. AARs: unpack each once, patch its res for aapt v1, copy its classes (and libs/*.jar) to the class folder.
unpack() {
    local from=$1 into=$2 aar d
    for aar in "$from"/*.aar; do
        [ -e "$aar" ] || continue
        d=$T/aar/x/$(basename "$aar" .aar)
        if [ ! -f "$d/.done" ]; then
            rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
            if [ -d "$d/res" ]; then
                rm -rf "$d"/res/*-v3[0-9] "$d"/res/*-v3[0-9]-*
                find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
                    -e 's#<id name="\([^"]*\)"[^/>]*/>#<item type="id" name="\1"/>#g' \
                    -e 's#<id name="\([^"]*\)"[^>]*></id>#<item type="id" name="\1"/>#g' \
                    -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' \
                    -e 's#<attr format="[^"]*" \(name="android:[^"]*"\)#<attr \1#g' \
                    -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="fraction">\2</item>#g' {} +
                for n in $(grep -rhoE '<item name="[^"]*" type="fraction">[0-9.]*%</item>' "$d/res" | sed 's/<item name="\([^"]*\)".*/\1/'); do
                    grep -rl "@dimen/$n\b" "$d/res" | xargs -r sed -i "s#@dimen/$n\b#@fraction/$n#g"
                done
            fi
            touch "$d/.done"
        fi
        if [ ! -f "$into/.aar-$(basename "$aar")" ]; then
            [ -f "$d/classes.jar" ] && unzip -qq -o "$d/classes.jar" -d "$into" -x 'META-INF/*' 2>/dev/null || true
            for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qq -o "$j" -d "$into" -x 'META-INF/*'; done
            touch "$into/.aar-$(basename "$aar")"
        fi
    done
}
# Libraries built on android.support are first rewritten to androidx (src/build/jetify.sh, served Jetifier).
bash src/build/jetify.sh $T/aar/main $T $T/classes
unpack $T/aar/main $T/classes
unpack $T/aar/test $T/test-classes

# 2. Resources: R for the app and for every package whose code reads its own R, R2 for @BindView, resources.ap_.
RES=(-S src/main/res)
PKGS=(com.dalnovel.base com.luck.picture.lib com.solretix.cardinalmobilesdk)
for d in $T/aar/x/*/; do
    [ -d "$d/res" ] && RES+=(-S "$d/res")
    if [ -f "$d/AndroidManifest.xml" ] && [ -f "$d/classes.jar" ]; then
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        [ -n "$p" ] && { unzip -p "$d/classes.jar" 2>/dev/null || true; } | grep -aq "${p//.//}/R\\$" && PKGS+=("$p")
    fi
done
if [ ! -f $T/resources.ap_ ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml src/main/java/com/dalnovel/point/R\$id.java $T/aar/x -newer $T/resources.ap_ 2>/dev/null | head -1)" ]; then
    mkdir -p $T/aar/ids/values
    # aapt v1 takes no forward @id/ references: declare every @+id/ found; pin the ids that the code uses by
    # number, as R$id.java numbers them (drawables and the other types are pinned in res/values/public_*.xml).
    {
        echo '<?xml version="1.0" encoding="utf-8"?><resources>'
        grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res $T/aar/x/*/res 2>/dev/null | sed 's#@+id/##' \
            | cat - <(sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = .*/\1/p' src/main/java/com/dalnovel/point/R\$id.java) \
            | sort -u | sed 's#.*#<item type="id" name="&"/>#'
        sed -n 's#.*public static final int \([A-Za-z0-9_]*\) = \([0-9]*\);.*#\1 \2#p' src/main/java/com/dalnovel/point/R\$id.java \
            | while read -r n v; do printf '<public type="id" name="%s" id="0x%x"/>\n' "$n" "$v"; done
        echo '</resources>'
    } > $T/aar/ids/values/ids.xml
    rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
    aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" -S $T/aar/ids -I $FW \
        -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F $T/resources.ap_
    sed 's/public final class R {/public final class R2 {/' $T/generated-sources/r/com/dalnovel/point/R.java \
        > $T/generated-sources/r/com/dalnovel/point/R2.java
fi

# 3. Sources in the build: src/main/java and the stand-ins of stubs/java, less what src/build/excluded.txt names (path prefixes).
rm -rf $T/src; mkdir -p $T/src; cp -al src/main/java/. $T/src/
[ -d stubs/java ] && cp -al stubs/java/. $T/src/
grep -v '^\s*\(#\|$\)' "${EXCLUDED:-src/build/excluded.txt}" | while read -r p; do rm -rf "$T/src/$p"; done
