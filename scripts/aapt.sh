#!/bin/bash
# Build step (run by Maven at generate-sources): puts each unpacked AAR's classes on the class path,
# makes R and the resource table with Debian's aapt from the app's res and each AAR's res,
# writes Robolectric's test_config.properties and the replacement server's self-signed certificate.
set -e
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/generated-sources/r $t/aar-res $t/test-classes/com/android/tools
res=(-S src/main/res)
pkgs=(vn.garraren.taxi.sontay velvifen.com.tagslayout)
for a in $t/aar/*.aar; do
    n=$(basename "$a" .aar)
    d=$t/aar/$n/
    [ -d "$d" ] || unzip -qo "$a" -d "$d"
    for j in "$d"classes.jar "$d"libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d $t/classes -x 'META-INF/*'
    done
    if [ -d "$d"res ] && [ -n "$(ls "$d"res)" ]; then
        rm -rf $t/aar-res/$n && cp -r "$d"res $t/aar-res/$n
        # this aapt rejects <id name="x"/> in values files
        grep -rl '<id name=' $t/aar-res/$n | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
        res+=(-S $t/aar-res/$n)
        pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1))
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.quaronix.taxi.quocte
END
[ -f $t/stub.p12 ] || keytool -genkeypair -keystore $t/stub.p12 -storetype PKCS12 -storepass stubpass -alias stub \
    -keyalg RSA -validity 3650 -dname CN=localhost -ext SAN=$(grep -v '^#' stubs/hosts | tr ' ' '\n' | grep '[a-z]' | sed 's/^/dns:/' | paste -sd,) >/dev/null 2>&1
