#!/usr/bin/env bash
# Android side of the Maven build (run by antrun in generate-sources):
#  1. unpacks the AARs that dependency:copy-dependencies put in target/aar/{main,test}: classes onto the
#     class path (target/classes, test-only ones target/test-classes), resources into target/aar-x;
#  2. copies src/main/res to target/res-app and writes values/public.xml there, pinning every resource
#     that the R$*.java constant tables in src/main/java name and the project defines to that very id
#     (an id that only a layout declares with @+id is declared again in values/layout_ids.xml, as aapt
#     wants for a public id);
#  3. runs aapt: R classes for the app and every package that imports R, and the resources apk;
#  4. writes Robolectric's test_config.properties;
#  5. stages src/main/java into target/main-src, less the R$*.java tables.
#  6. writes the router's table of @Route classes.
set -euo pipefail
FW=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
mkdir -p $T/classes $T/test-classes $T/aar-x $T/generated-sources/r

# App packages that import their own R (all get the same ids).
APP_PACKAGES="com.zy.gamapp.feature.home:com.zy.gamapp.feature.dynamic:com.zy.gamapp.feature.profile:com.zy.gamapp.feature.mine:com.zy.gamapp.feature.membership:com.zy.gamapp.feature.guard:com.zy.gamapp.feature.live:com.zy.gamapp.feature.chat:com.zy.gamapp.general.business:com.zy.gamapp.flavor.resources:com.zy.gamlib:com.tencent.qcloud.tim.uikit:com.tencent.liteav.showlive:com.zentetec.trtc.talk.room"

unpack_jar() { # jar dest
  unzip -qo "$1" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*' -d "$2" 2>/dev/null || true
}

RES_ARGS=()
EXTRA=$APP_PACKAGES
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in $T/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ $scope = test ] && [ -e $T/aar/main/$name.aar ] && continue
    dest=$T/aar-x/$name
    if [ ! -e $dest/.done ] || [ "$aar" -nt $dest/.done ]; then
      rm -rf $dest; mkdir -p $dest; unzip -qo "$aar" -d $dest
      if [ -d $dest/res ]; then # what aapt v1 rejects in aapt2-era AARs
        find $dest/res -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
          -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
        find $dest/res -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      fi
      touch $dest/.done
    fi
    if [ ! -e $out/.aar-$name ]; then
      [ -e $dest/classes.jar ] && unpack_jar $dest/classes.jar $out
      for j in $dest/libs/*.jar; do [ -e "$j" ] && unpack_jar "$j" $out; done
      touch $out/.aar-$name
    fi
    if [ $scope = main ] && [ -d $dest/res ] && [ -n "$(ls -A $dest/res)" ]; then
      RES_ARGS+=(-S $dest/res)
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dest/AndroidManifest.xml | head -1)
      [ -n "$pkg" ] && EXTRA="$EXTRA:$pkg"
    fi
  done
done

# public.xml from the R$*.java tables: only for resources the project defines.
rm -rf $T/res-app; cp -r src/main/res $T/res-app; mkdir -p $T/res-app/values
grep -rhoE '"@\+id/[A-Za-z0-9_]+"' src/main/res | sed -E 's#"@\+id/(.*)"#\1#' | sort -u > $T/layout-ids
echo '<resources>' > $T/res-app/values/layout_ids.xml
defined() { # type name
  case $1 in
    layout|drawable|mipmap|anim|color|xml|raw|menu|font)
      ls src/main/res/$1*/$2.* >/dev/null 2>&1 && return 0
      [ $1 = color ] || return 1 ;;
  esac
  grep -qsE "<($1|item type=\"$1\")[^>]* name=\"$2\"" src/main/res/values*/*.xml && return 0
  [ $1 = id ] && grep -qx "$2" $T/layout-ids && echo "  <item type=\"id\" name=\"$2\"/>" >> $T/res-app/values/layout_ids.xml
}
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  find src/main/java -name 'R$*.java' | sort | while read -r f; do
    type=${f##*R\$}; type=${type%.java}
    sed -nE 's/.*public static final int ([A-Za-z0-9_]+) *= *([0-9]+);.*/\1 \2/p' "$f" | while read -r n v; do
      if defined $type $n; then printf '  <public type="%s" name="%s" id="0x%08x"/>\n' $type $n $v; fi
    done
  done | sort -u
  echo '</resources>'
} > $T/res-app/values/public.xml
echo '</resources>' >> $T/res-app/values/layout_ids.xml

ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" \
  -S $T/res-app "${RES_ARGS[@]}" "${ASSETS[@]}" --extra-packages "$EXTRA" \
  -J $T/generated-sources/r -F $T/resources.ap_

mkdir -p $T/test-classes/com/android/tools
echo "android_resource_apk=$(pwd)/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties

# Sources: everything under src/main/java but the R$*.java tables.
rm -rf $T/main-src; cp -r src/main/java $T/main-src
find $T/main-src -name 'R$*.java' -delete

# The router's table (router/routes.properties, path=class) from the staged classes that carry @Route.
mkdir -p $T/classes/router
{ grep -rlE '^@Route\(' $T/main-src --include=*.java --include=*.kt || true; } | sort | while read -r f; do
  awk 'p == "" && /^package / { p = $2; sub(/;.*/, "", p) }
       /^@Route\(/ { r = $0; sub(/^[^"]*"/, "", r); sub(/".*/, "", r) }
       r != "" && match($0, /class [A-Za-z0-9_]+/) { print r "=" p "." substr($0, RSTART + 6, RLENGTH - 6); exit }' "$f"
done > $T/classes/router/routes.properties
