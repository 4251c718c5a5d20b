#!/usr/bin/env bash
# Makes the Android libraries usable by Maven: Maven puts no .aar on a class path, so each AAR of the
# closure of build/deps/pom.xml gets its classes.jar installed as a plain jar under the same coordinates
# in the local repository, and its res/ and manifest unpacked under .deps/aars for aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
REPO=$(mvn -B -q help:evaluate -Dexpression=settings.localRepository -DforceStdout 2>/dev/null | sed "s/\x1b\[[0-9;]*m//g")
REPO=${REPO:-$HOME/.m2/repository}
mkdir -p .deps/aars
jarify() { # groupId artifactId version
  local dir="$REPO/${1//.//}/$2/$3" aar jar
  aar="$dir/$2-$3.aar"; jar="$dir/$2-$3.jar"
  [ -f "$aar" ] || return 1
  if [ ! -f "$jar" ]; then unzip -p "$aar" classes.jar > "$jar.tmp" && mv "$jar.tmp" "$jar"; fi
  local out=".deps/aars/$1_$2"
  if [ ! -d "$out" ]; then
    mkdir -p "$out"; unzip -qo "$aar" 'res/*' AndroidManifest.xml 'libs/*.jar' -d "$out" 2>/dev/null || true
    # aapt v1 knows no <id>/<font> value tags, and API 29's framework lacks android:lStar
    find "$out" -path '*/res/*' -name '*.xml' -exec perl -0pi -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/<id name="([^"]*)"\s*>\s*<\/id>/<item type="id" name="$1"\/>/g; s/<font name="([^"]*)">([^<]*)<\/font>/<item type="font" name="$1">$2<\/item>/g; s/\s+android:lStar="[^"]*"//g; s/<attr name="android:lStar"\s*\/>//g' {} +
  fi
}
for round in $(seq 1 12); do
  if mvn -B -q -f build/deps/pom.xml dependency:list -DincludeScope=test -DoutputFile="$PWD/.deps/closure.txt" > .deps/resolve.log 2>&1; then
    break
  fi
  missing=$(grep 'could not be resolved' .deps/resolve.log | grep -oE '[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:jar:[A-Za-z0-9_.-]+' | sort -u || true)
  [ -n "$missing" ] || { cat .deps/resolve.log; exit 1; }
  deps=""
  for m in $missing; do IFS=: read g a t v <<< "$m"
    deps="$deps<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
  done
  mkdir -p .deps/fetch
  cat > .deps/fetch/pom.xml <<POM
<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>fetch</artifactId><version>1</version><packaging>pom</packaging><dependencies>$deps</dependencies></project>
POM
  mvn -B -q -f .deps/fetch/pom.xml dependency:resolve > .deps/fetch.log 2>&1 || { cat .deps/fetch.log; exit 1; }
  for m in $missing; do IFS=: read g a t v <<< "$m"; jarify "$g" "$a" "$v" || { echo "no aar for $m"; exit 1; }; done
done
# every AAR of the closure: its jar and its resources
grep -oE '[^ ]+:[^ ]+:(aar|jar):[^ :]+' .deps/closure.txt | while IFS=: read g a t v; do
  [ -f "$REPO/${g//.//}/$a/$v/$a-$v.aar" ] && jarify "$g" "$a" "$v"
done
echo "setup-deps: $(ls .deps/aars | wc -l) AARs ready"
# the closure, as plain jars without transitive resolution, into the root pom (like a lock file)
python3 - <<'PY'
import re
lines = []
for m in sorted(set(re.findall(r'([\w.-]+):([\w.-]+):(?:aar|jar):([\w.-]+):(\w+)', open('.deps/closure.txt').read()))):
    g, a, v, scope = m
    if a == 'android-all': continue
    if (g, a) == ('androidx.collection', 'collection'): continue  # 1.2.0 would shadow collection-jvm 1.4.4 (navigation 2.8.5 needs it)
    sc = '' if scope in ('compile', 'runtime') else f'<scope>{scope}</scope>'
    lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{sc}'
                 '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
pom = open('pom.xml').read()
begin, end = '<!-- BEGIN closure', '    <!-- END closure -->'
head, rest = pom.split(begin, 1)
first, tail = rest.split(end, 1)
first = first.split('\n', 1)[0]
open('pom.xml', 'w').write(head + begin + first + '\n' + '\n'.join(lines) + '\n' + end + tail)
PY
