#!/usr/bin/env bash
# Links the app's resources with the AARs' ones through Debian's aapt v1: writes z2c.begin.R
# (target/generated-sources/r), an R per library package that extends it, and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/../.."
T=target
rm -rf $T/aar $T/generated-sources/r $T/android-extra
mkdir -p $T/aar $T/generated-sources/r $T/android-extra/res/values
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar); mkdir -p "$d"; (cd "$d" && jar xf "$OLDPWD/$f")
done
# aapt v1 cannot read some newer library resource forms; rewrite them to the forms it reads.
for d in $T/aar/*/res; do
  [ -d "$d" ] || continue
  find "$d" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r perl -0pi -e '
    s#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g;
    s#<attr format="[^"]*" (name="android:[^"]*")#<attr $1#g;
    s#(<attr name="android:[^"]*")\s+format="[^"]*"#$1#g;
    s#<attr format="color" name="cursorColor"/>#<attr format="reference|color" name="cursorColor"/>#g;
    s#<dimen (name="[^"]*")>(\d+%)</dimen>#<item type="dimen" $1 format="fraction">$2</item>#g;'
  find "$d" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
  # inline @macro/x and drop the <macro> elements
  macros=$(find "$d" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0ne 'while(/<macro name="([^"]+)">([^<]*)<\/macro>/g){print "$1\t$2\n"}')
  if [ -n "$macros" ]; then
    printf '%s\n' "$macros" > $T/macros.tsv
    find "$d" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
      BEGIN{local $/="\n";open(M,"<","'$T'/macros.tsv");while(<M>){chomp;my($k,$v)=split/\t/;$m{$k}=$v}}
      s#<macro name="[^"]+">[^<]*</macro>\s*##g; s#\@macro/([A-Za-z0-9_]+)#$m{$1}//"\@macro/$1"#ge;'
  fi
done
cat > $T/android-extra/AndroidManifest.xml <<'X'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
X
cat > $T/android-extra/res/values/attrs.xml <<'X'
<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>
X
aapt package -f -x -M $T/android-extra/AndroidManifest.xml -S $T/android-extra/res -F $T/android-extra/android-extra.apk 2>/dev/null
S=(-S src/main/res); PKGS=()
for d in $T/aar/*; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ]; then S+=(-S "$d/res"); fi
  if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then PKGS+=("$pkg"); fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors --max-res-version 30 \
  -M src/main/AndroidManifest.xml "${S[@]}" $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  -I /usr/share/android-framework-res/framework-res.apk -I $T/android-extra/android-extra.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ 2>&1 | grep -v 'ResourceType W' || true
R=$T/generated-sources/r/z2c/begin/R.java
[ -f $R ] || { echo "aapt failed" >&2; exit 1; }
sed -i 's/public static final class /public static class /' $R
types=$(sed -n 's/.*public static class \([a-z_]*\) .*/\1/p' $R)
for pkg in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
  [ "$pkg" = z2c.begin ] && continue
  dir=$T/generated-sources/r/${pkg//.//}; mkdir -p "$dir"
  { echo "package $pkg;"; echo "public final class R {"
    for t in $types; do echo "  public static class $t extends z2c.begin.R.$t {}"; done
    echo "}"; } > "$dir/R.java"
done
