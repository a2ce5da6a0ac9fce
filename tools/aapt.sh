#!/bin/bash
# Builds the app's resources with Debian's aapt: unpacks each AAR (classes onto the class path,
# resources beside the app's), then writes R.java for the app and every AAR, and target/app.apk.
set -e
FRAMEWORK="$1"
T=target; X=$T/aar-x; G=$T/generated-sources/r
rm -rf "$X" "$G"; mkdir -p "$X" "$G" $T/classes $T/test-classes
unpack() { # aar, classes dir
  local n; n=$(basename "$1" .aar); mkdir -p "$X/$n"; unzip -q -o "$1" -d "$X/$n"
  for j in "$X/$n/classes.jar" "$X/$n"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*'
    # Kotlin finds a library's top-level functions through its module file.
    [ -f "$j" ] && unzip -q -o "$j" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || true
  done
  return 0
}
for a in $T/test-aars/*.aar; do [ -f "$a" ] && unpack "$a" $T/test-classes; done
S=(); P=()
for a in $T/aars/*.aar; do
  unpack "$a" $T/classes
  d="$X/$(basename "$a" .aar)"
  [ -d "$d/res" ] || continue
  # aapt2-only short id entries become the long form aapt reads.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]+)">\s*</id>#<item type="id" name="\1"/>#g' {} +
  # android:lStar (API 31) is unknown to the framework aapt links against: androidx.core reads its own lStar there too.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i '/<attr name="android:lStar"\/>/d' {} +
  S+=(-S "$d/res"); P+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
EXTRA=$(IFS=:; echo "${P[*]}")
aapt package -f -m --auto-add-overlay -J "$G" -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} $([ -d src/main/assets ] && echo -A src/main/assets) -I "$FRAMEWORK" -F $T/app.apk
sed -i -E 's#^(\s*public static (final )?int )ColorStateListItem_lStar( *= *[0-9]+;)#&\n\1ColorStateListItem_android_lStar\3#' "$G/androidx/core/R.java"
