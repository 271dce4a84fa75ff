#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files/{main,test}: main classes into target/classes,
# test-only ones into target/test-classes, res/ into target/aars/. Runs Debian's aapt (v1) over src/main/res
# plus the AARs' res/, writing R.java (app.R and the libraries' R) and target/resources.ap_, and compiles the
# R classes into target/classes. The app's own classes from an earlier build are removed (kotlinc recompiles
# all anyway), so no stale class outlives its source. Unpacking and aapt are skipped while their outputs are
# newer than their inputs. usage: android.sh <target dir>
set -euo pipefail
T="$1"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN="$T/generated-sources/aapt"
newer() { [ -n "$(find "${@:2}" -newer "$1" -print -quit 2>/dev/null)" ]; }
# files listed in <dir>/.keep-* stay, every other file in <dir> goes
prune() { find "$1" -type f ! -name '.keep-*' | sort | comm -23 - <(cat "$1"/.keep-* | sort) | xargs -r -d '\n' rm -f; }

unpack() { # <aar-files dir> <classes dir>
  local list="$2/.keep-aars"
  if [ -f "$list" ] && ! newer "$list" "$1"; then prune "$2"; return 0; fi
  rm -rf "$2"; mkdir -p "$2"
  for aar in "$1"/*.aar; do
    local d="$T/aars/$(basename "$aar" .aar)"
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$2"
    done
  done
  # aapt1 fixups: it knows no <id name=".."/> shorthand, and android:lStar is API 31 (framework-res is API 29)
  for v in "$T"/aars/*/res/values/values.xml; do
    [ -f "$v" ] || continue
    sed -i -E -e 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' -e '/<attr name="android:lStar"\/>/d' "$v"
  done
  find "$2" -type f ! -name '.keep-*' > "$list.tmp"; mv "$list.tmp" "$list"
}
unpack "$T/aar-files/main" "$T/classes"
unpack "$T/aar-files/test" "$T/test-classes"

R_LIST="$T/classes/.keep-r"
if [ -f "$R_LIST" ] && ! newer "$R_LIST" src/main/res src/main/AndroidManifest.xml "$T/classes/.keep-aars"; then
  exit 0
fi
RES_ARGS=(-S src/main/res)
PKGS=()
for aar in "$T"/aar-files/main/*.aar; do
  d="$T/aars/$(basename "$aar" .aar)"
  [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf "$GEN" "$T/r-classes"; mkdir -p "$GEN" "$T/r-classes"
aapt package -f -m --auto-add-overlay --custom-package app -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F "$T/resources.ap_"
javac -nowarn -d "$T/r-classes" $(find "$GEN" -name R.java)
[ -f "$R_LIST" ] && xargs -r -d '\n' rm -f < "$R_LIST"
cp -r "$T/r-classes/." "$T/classes/"
(cd "$T/r-classes" && find . -type f) | sed "s|^\.|$T/classes|" > "$R_LIST"
