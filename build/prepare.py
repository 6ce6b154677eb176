#!/usr/bin/env python3
"""Android side of the build, run by Maven in generate-sources.

Unpacks each AAR that copy-dependencies put in target/aar: its classes (and libs/*.jar) into
target/classes, its res/ folder and manifest package for aapt. Then one aapt run makes every
R class the code imports, R2 beside each R that ButterKnife code imports as R2, and
target/resources.ap_ that Robolectric reads.
usage: prepare.py <target dir> <framework-res.apk>
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
# R packages the code imports (or uses from its own package); the manifest's package is the main one.
R_PACKAGES = """
com.norlario.qd.core com.norlario.qd.module.user com.norlario.qd.module.face com.norlario.qd.module.gov
cn.synelix.qd2 cn.synelix.qdplugin com.norlario.qd.module.qdt com.norlario.qd.module.pay
com.norlario.qd.module.museum com.norlario.qd.module.sea com.norlario.qd.module.refuse
com.norlario.qd.module.social com.norlario.qd.module.tree com.norlario.module.dm com.norlario.mudule.property
com.welrator.coband.rn com.dallanex.qingdaonfc.lib com.valtabex.qq.zxgylibrary com.galdedex.ssgjcx
hc.mhis.paic.com.essclibrary com.fenvator.citylib
""".split()
R2_PACKAGES = """
com.norlario.qd.module.user com.norlario.qd.module.qdt com.norlario.qd.module.pay com.norlario.qd.module.social
com.norlario.qd.module.tree com.norlario.qd.module.museum com.norlario.qd.module.refuse com.valtabex.qq.zxgylibrary
""".split()
# AndroidX pieces that utilcode loads at run time: their classes only, their resources would clash with support's
CLASSES_ONLY = ("androidx.core.core-", "androidx.fragment.fragment-")


def unpack_aars(target):
    classes = os.path.join(target, "classes")
    out = os.path.join(target, "aar-unpacked")
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(target, "aar", "*.aar"))):
        name = os.path.splitext(os.path.basename(aar))[0]
        dest = os.path.join(out, name)
        stamp = os.path.join(dest, ".unpacked")
        if not os.path.exists(stamp):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar"))
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            if entry.endswith(".class") and not entry.startswith("META-INF/"):
                                z.extract(entry, classes)
            open(stamp, "w").close()
        res = os.path.join(dest, "res")
        if name.startswith(CLASSES_ONLY):
            continue
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
        manifest = os.path.join(dest, "AndroidManifest.xml")
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            if m:
                packages.append(m.group(1))
    return res_dirs, packages


def run_aapt(target, framework, res_dirs, packages):
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = sorted(set(packages + R_PACKAGES) - {"com.welrator.coband"})
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src", "main", "res")]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for res in res_dirs:
        cmd += ["-S", res]
    cmd += ["-I", framework, "-J", gen, "-F", os.path.join(target, "resources.ap_"),
            "--extra-packages", ":".join(extra)]
    subprocess.run(cmd, check=True)
    for pkg in R2_PACKAGES:
        src = os.path.join(gen, *pkg.split("."), "R.java")
        text = open(src, encoding="utf-8").read()
        text = text.replace("public final class R {", "public final class R2 {", 1)
        open(os.path.join(os.path.dirname(src), "R2.java"), "w", encoding="utf-8").write(text)


def main():
    target, framework = sys.argv[1], sys.argv[2]
    res_dirs, packages = unpack_aars(target)
    run_aapt(target, framework, res_dirs, packages)


if __name__ == "__main__":
    main()
