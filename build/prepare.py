#!/usr/bin/env python3
"""Prepares the Android build for Maven (run by exec-maven-plugin in generate-sources).

1. Unpacks each AAR that maven-dependency-plugin copied to <build dir>/aars: its classes go to
   <build dir>/classes (on the compile and test class path), its res/ is rewritten so that Debian's
   aapt (API 29) reads it.
2. Copies src/main/java to <build dir>/app-src, less the files named in build/excluded.txt.
3. Runs aapt: R for the app and each library into <build dir>/gen-r, the resources APK that
   Robolectric reads into <build dir>/resources.apk.
4. Writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile, glob

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'<item name="android:lStar">[^<]*</item>', '', text)
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<attr (format="[^"]*" )?name="(android:[^"]+)"( format="[^"]*")?', r'<attr name="\2"', text)

    def styleable(m):
        seen, out = set(), []
        for part in re.split(r'(<attr [^>]*?(?:/>|>.*?</attr>))', m.group(0), flags=re.S):
            n = re.match(r'<attr [^>]*name="([^"]+)"', part)
            if n:
                if n.group(1) in seen:
                    continue
                seen.add(n.group(1))
            out.append(part)
        return "".join(out)
    return re.sub(r'<declare-styleable .*?</declare-styleable>', styleable, text, flags=re.S)


def unpack_aar(aar, macros):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(T, "aar", name)
    if not os.path.isdir(dest):
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
    classes = os.path.join(dest, "classes.jar")
    for jar in [classes] + glob.glob(os.path.join(dest, "libs", "*.jar")):
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                for m in z.namelist():
                    if m.endswith(".class") and not m.startswith("META-INF"):
                        z.extract(m, os.path.join(T, "classes"))
    res = os.path.join(dest, "res")
    if not os.path.isdir(res):
        return None
    for f in glob.glob(os.path.join(res, "values*", "*.xml")):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2).strip()
    return dest


def fix_res(dest, macros):
    src, out = os.path.join(dest, "res"), os.path.join(dest, "res-aapt")
    if os.path.isdir(out):
        return out
    os.makedirs(out)
    for d in os.listdir(src):
        q = re.search(r'-v(\d+)', d)
        if q and int(q.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(out, d))
        for f in os.listdir(os.path.join(src, d)):
            p = os.path.join(src, d, f)
            if not f.endswith(".xml"):
                shutil.copy(p, os.path.join(out, d, f))
                continue
            text = open(p, encoding="utf-8").read()
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            if d.startswith("values"):
                text = rewrite_values(text)
            else:
                text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
                if d.startswith("layout"):
                    text = text.replace('"@id/', '"@+id/')
            open(os.path.join(out, d, f), "w", encoding="utf-8").write(text)
    return out


def copy_sources():
    excluded = set()
    for line in open(os.path.join(ROOT, "build", "excluded.txt"), encoding="utf-8"):
        line = line.split("#")[0].strip()
        if line:
            excluded.add(line)
    src, out = os.path.join(ROOT, "src", "main", "java"), os.path.join(T, "app-src")
    shutil.rmtree(out, ignore_errors=True)
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            if rel not in excluded:
                os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                shutil.copy(os.path.join(d, f), os.path.join(out, rel))


def main():
    os.makedirs(os.path.join(T, "classes"), exist_ok=True)
    macros, libs = {}, []
    for aar in sorted(glob.glob(os.path.join(T, "aars", "*.aar"))):
        dest = unpack_aar(aar, macros)
        if dest:
            libs.append(dest)
    packages, res_dirs = [], []
    for dest in libs:
        manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        res_dirs += ["-S", fix_res(dest, macros)]
    copy_sources()
    gen = os.path.join(T, "gen-r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    main_dir = os.path.join(ROOT, "src", "main")
    cmd = ["aapt", "package", "-f", "-m", "-J", gen, "-M", os.path.join(main_dir, "AndroidManifest.xml"),
           "-S", os.path.join(main_dir, "res")] + res_dirs + [
           "-A", os.path.join(main_dir, "assets"), "-I", FRAMEWORK, "--auto-add-overlay",
           "--extra-packages", ":".join(sorted(set(packages))), "-F", os.path.join(T, "resources.apk")]
    subprocess.run(cmd, check=True)
    for r in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        text = open(r, encoding="utf-8").read()
        text = re.sub(r'(\s*public static (final )?int ColorStateListItem_lStar\s*=\s*(\w+);)',
                      r'\1\n        public static final int ColorStateListItem_android_lStar=\3;', text)
        open(r, "w", encoding="utf-8").write(text)
    props = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(T, "resources.apk"))
        f.write("android_merged_manifest=%s\n" % os.path.join(main_dir, "AndroidManifest.xml"))
        f.write("android_merged_assets=%s\n" % os.path.join(main_dir, "assets"))
        f.write("android_custom_package=com.sk.thumbnailmaker\n")


if __name__ == "__main__":
    main()
