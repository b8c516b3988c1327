#!/usr/bin/env python3
"""AAR classes + Android resources for a Maven build, with Debian's aapt (no Gradle, no SDK).

exec-maven-plugin runs this in generate-sources, after maven-dependency-plugin has copied
the AAR files to <build>/android/aar-main (compile+runtime scope) and <build>/android/aar-all
(test scope too). It:
  1. unpacks classes.jar (and libs/*.jar) of each main AAR into <build>/classes, and of each
     test-only AAR (androidx.test:monitor, espresso-idling-resource) into <build>/test-classes,
     so javac, kotlinc and surefire see them with no further configuration;
  2. copies each AAR's res/ to <build>/android/res/<aar>/ and rewrites what aapt 10 cannot
     read, all of it aapt2-only syntax: <macro> (inlined at every @macro/ use), inline
     <aapt:attr> XML (moved to files of its own, as aapt2 does), <id name=>, fraction <dimen>,
     format= on framework attrs in declare-styleable, and "@id/x" used before "@+id/x".
     --mode api29 (Debian's framework-res.apk, API 29) also drops android:lStar and greys out
     @android:color/system_* (API 31), see drop_unknown_framework_refs();
  3. runs `aapt package` on the app's manifest, res and assets plus all AAR res, writing
     <build>/android/resources.ap_, the app's R.java (constant ids) and R.txt;
  4. writes one R.java per AAR package with only the symbols of that AAR's R.txt, valued from
     the final table (what the Android Gradle plugin does; --extra-packages would write ~40
     copies of the whole table: 221 MB of Java for this dependency set);
  5. writes <build>/test-classes/com/android/tools/test_config.properties, read by
     Robolectric 4.18.1: android_merged_manifest, android_resource_apk, android_custom_package;
  6. copies src/main/java, less the files that --kept-out lists (first-commit files that don't
     compile yet), to <build>/generated-sources/app, the source root both compilers read.
"""
import argparse, hashlib, io, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ANDROID_NS = 'http://schemas.android.com/apk/res/android'
AAPT_NS = 'http://schemas.android.com/aapt'
for _prefix, _uri in (('android', ANDROID_NS), ('aapt', AAPT_NS),
                      ('app', 'http://schemas.android.com/apk/res-auto'),
                      ('tools', 'http://schemas.android.com/tools'),
                      ('xliff', 'urn:oasis:names:tc:xliff:document:1.2')):
    ET.register_namespace(_prefix, _uri)


def log(msg):
    print('[android_prepare] ' + msg, flush=True)


def read(p):
    with open(p, encoding='utf-8') as f:
        return f.read()


def write(p, s):
    with open(p, 'w', encoding='utf-8') as f:
        f.write(s)


def manifest_package(manifest_bytes):
    m = re.search(rb'<manifest[^>]*?\spackage\s*=\s*"([^"]+)"', manifest_bytes, re.S)
    return m.group(1).decode() if m else None


def xml_files(res_dirs, values):
    """(res_dir, subdir, path) of the .xml files in values* dirs (values=True) or the others."""
    for d in res_dirs:
        for sub in sorted(os.listdir(d)):
            if sub.startswith('values') != values:
                continue
            for f in sorted(os.listdir(os.path.join(d, sub))):
                if f.endswith('.xml'):
                    yield d, sub, os.path.join(d, sub, f)


# ---------------------------------------------------------------- AARs

def unpack_jar(data, dest, services, written):
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for n in z.namelist():
            up = n.upper()
            if n.endswith('/') or up == 'META-INF/MANIFEST.MF' or (up.startswith('META-INF/') and up.endswith(('.SF', '.RSA', '.DSA'))):
                continue
            out = os.path.join(dest, n)
            if n.startswith('META-INF/services/'):      # merged, not overwritten
                services.setdefault(out, []).append(z.read(n))
                continue
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(z.read(n))
            written.append(out)


def unpack_aar(aar, res_root, classes_dir, services, written):
    """Returns (package, res_dir or None, R.txt text or None)."""
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        pkg = manifest_package(z.read('AndroidManifest.xml')) if 'AndroidManifest.xml' in names else None
        for n in names:
            if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                unpack_jar(z.read(n), classes_dir, services, written)
        res_dir = None
        res_entries = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        if res_root and res_entries:
            res_dir = os.path.join(res_root, name)
            for n in res_entries:
                out = os.path.join(res_dir, n[4:])
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, 'wb') as f:
                    f.write(z.read(n))
        r_txt = z.read('R.txt').decode() if 'R.txt' in names else None
    return pkg, res_dir, r_txt


# ---------------------------------------------------------------- resource rewrites (aapt2 -> aapt 10)

MACRO_RE = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
MACRO_REF_RE = re.compile(r'@(?:[A-Za-z0-9_.]+:)?macro/([A-Za-z0-9_.]+)')


def inline_macros(res_dirs):
    """<macro name="m">?attr/colorPrimary</macro> is a link-time text substitution in aapt2."""
    macros = {}
    for _, _, p in xml_files(res_dirs, values=True):
        s = read(p)
        if '<macro' in s:
            macros.update((m.group(1), m.group(2).strip()) for m in MACRO_RE.finditer(s))
            write(p, MACRO_RE.sub('', s))
    if not macros:
        return 0, 0

    def resolve(name, depth=0):
        v = macros[name]
        return MACRO_REF_RE.sub(lambda m: resolve(m.group(1), depth + 1), v) if depth < 10 else v
    uses = 0
    for values in (True, False):
        for _, _, p in xml_files(res_dirs, values):
            s = read(p)
            if 'macro/' in s:
                s, n = MACRO_REF_RE.subn(lambda m: resolve(m.group(1)), s)
                uses += n
                write(p, s)
    return len(macros), uses


def split_inline_xml(res_dirs):
    """<target android:name="x"><aapt:attr name="android:animation"><objectAnimator/></aapt:attr>
    -> <target android:name="x" android:animation="@drawable/<file>__inline0"/> + that file."""
    tag = '{%s}attr' % AAPT_NS
    files = 0
    for d, sub, p in list(xml_files(res_dirs, values=False)):
        if 'aapt:attr' not in read(p):
            continue
        rtype, stem = sub.split('-')[0], os.path.basename(p)[:-4]
        pending, k = [(ET.parse(p).getroot(), p)], 0
        while pending:
            root, path = pending.pop()
            for parent in list(root.iter()):
                for child in list(parent):
                    if child.tag != tag:
                        continue
                    attr = child.get('name')
                    inner = [c for c in child if isinstance(c.tag, str)]
                    if len(inner) != 1:
                        raise SystemExit('%s: <aapt:attr name="%s"> must hold one element' % (path, attr))
                    new_name = '%s__inline%d' % (stem, k)
                    k += 1
                    prefix, _, local = attr.rpartition(':')
                    parent.set('{%s}%s' % (ANDROID_NS, local) if prefix == 'android' else local,
                               '@%s/%s' % (rtype, new_name))
                    parent.remove(child)
                    pending.append((inner[0], os.path.join(d, sub, new_name + '.xml')))
            ET.ElementTree(root).write(path, encoding='utf-8', xml_declaration=True)
        files += 1
    return files


ID_TAG_RE = re.compile(r'<id\s+name="([^"]+)"\s*(?:/>|>\s*</id>)')
DIMEN_FRACTION_RE = re.compile(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>')
FW_ATTR_FORMAT_RE = re.compile(r'<attr\s+([^>]*?)\bformat="[^"]*"\s*([^>]*?name="android:[^"]+"[^>]*?)/>'
                               r'|<attr\s+([^>]*?name="android:[^"]+"[^>]*?)\s*\bformat="[^"]*"\s*([^>]*?)/>')


def normalize(res_dirs):
    """values: <id name="x"/> -> <item type="id" .../>; <dimen>30%</dimen> -> <item type="dimen"
    format="fraction">; drop format= on android: attrs in declare-styleable (aapt 10 reads it as a
    second definition). Other XML: "@id/x" -> "@+id/x" (aapt 10 rejects a use before the @+id)."""
    count = 0
    for values in (True, False):
        for _, _, p in xml_files(res_dirs, values):
            s = read(p)
            if values:
                s2 = ID_TAG_RE.sub(r'<item type="id" name="\1"/>', s)
                s2 = DIMEN_FRACTION_RE.sub(r'<item name="\1" type="dimen" format="fraction">\2</item>', s2)
                s2 = FW_ATTR_FORMAT_RE.sub(lambda m: '<attr ' + ' '.join(g.strip() for g in m.groups() if g) + '/>', s2)
            else:
                s2 = s.replace('"@id/', '"@+id/')
            if s2 != s:
                count += 1
                write(p, s2)
    return count


def framework_symbols(aapt, framework):
    out = subprocess.run([aapt, 'dump', 'resources', framework], capture_output=True, text=True).stdout
    syms = set(re.findall(r'spec resource 0x[0-9a-f]+ android:([a-z\-]+/[A-Za-z0-9_.]+):', out))
    if not syms:
        raise SystemExit('aapt cannot read the framework resource table in ' + framework)
    return syms


def drop_unknown_framework_refs(res_dirs, fw):
    """--mode api29 only (Debian's framework-res.apk is API 29):
    - android:X attributes, <item name="android:X"> and <attr name="android:X"/> whose X the table
      lacks (android:lStar, API 31) are dropped; R.styleable.*_android_lStar is then an alias of
      *_lStar (write_library_r): androidx.core reads that field on API 31+, NoSuchFieldError else;
    - @android:color/X the table lacks (system_accent1_0 ..., API 31, Material's values-v31
      dynamic colors) becomes a fixed grey, so every resource still exists."""
    known_attr = {s.split('/', 1)[1] for s in fw if s.startswith('attr/')}
    keep = lambda m: m.group(0) if m.group(1) in known_attr else ''
    touched = 0
    for values in (True, False):
        for _, _, p in xml_files(res_dirs, values):
            s = read(p)
            s2 = re.sub(r'<attr\s+name="android:([A-Za-z_]+)"\s*/>', keep, s)
            s2 = re.sub(r'<item\s+name="android:([A-Za-z_]+)"\s*>.*?</item>', keep, s2, flags=re.S)
            s2 = re.sub(r'\sandroid:([A-Za-z_]+)="[^"]*"', keep, s2)
            s2 = re.sub(r'@android:color/([A-Za-z0-9_]+)',
                        lambda m: m.group(0) if 'color/' + m.group(1) in fw else '#ff808080', s2)
            if s2 != s:
                touched += 1
                write(p, s2)
    return touched


# ---------------------------------------------------------------- R classes

def parse_r_txt(text):
    """'int[] styleable Foo { 0x1, 0x2 }' / 'int attr bar 0x7f010000' -> {(type, name): (jtype, value)}"""
    table = {}
    for line in text.splitlines():
        parts = line.split(' ', 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_library_r(pkg, lib_r_txt, final, gen_dir):
    by_type, missing = {}, []
    for (rtype, name) in parse_r_txt(lib_r_txt):
        key = (rtype, name)
        if key not in final and rtype == 'styleable' and '_android_' in name:
            key = (rtype, name.replace('_android_', '_', 1))        # api29: *_android_lStar -> *_lStar
        if key not in final:
            missing.append(rtype + '/' + name)
            continue
        jtype, value = final[key]
        by_type.setdefault(rtype, []).append((jtype, name, value))
    out = ['package %s;' % pkg, '', 'public final class R {']
    for rtype in sorted(by_type):
        out.append('  public static final class %s {' % rtype)
        for jtype, name, value in sorted(by_type[rtype], key=lambda x: x[1]):
            out.append('    public static final %s %s = %s;' % (jtype, name, value))
        out.append('  }')
    out.append('}')
    path = os.path.join(gen_dir, *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    write(path, '\n'.join(out) + '\n')
    return missing


# ---------------------------------------------------------------- main

def copy_sources(base, kept_out_list, dest):
    src = os.path.join(base, 'src', 'main', 'java')
    kept_out = {l.strip() for l in read(kept_out_list).splitlines() if l.strip() and not l.startswith('#')}
    shutil.rmtree(dest, ignore_errors=True)
    n = 0
    for r, _, fs in os.walk(src):
        for f in fs:
            p = os.path.join(r, f)
            rel = os.path.relpath(p, base)
            if rel in kept_out:
                continue
            out = os.path.join(dest, os.path.relpath(p, src))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(p, out)
            n += 1
    log('sources: %d files of src/main/java in the build, %d kept out (%s)' % (n, len(kept_out), os.path.basename(kept_out_list)))


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--basedir', required=True)
    ap.add_argument('--build-dir', required=True)
    ap.add_argument('--framework', required=True, help='android-all jar (API 34) or framework-res.apk for aapt -I')
    ap.add_argument('--mode', default='default', choices=['default', 'api29'])
    ap.add_argument('--aapt', default='aapt')
    ap.add_argument('--manifest', default='src/main/AndroidManifest.xml')
    ap.add_argument('--res', default='src/main/res')
    ap.add_argument('--assets', default='src/main/assets')
    ap.add_argument('--kept-out', default='sources-kept-out.txt')
    a = ap.parse_args()
    if not shutil.which(a.aapt):
        raise SystemExit("'%s' not found: apt-get install -y aapt (Debian's aapt 1:10.0.0+r36)" % a.aapt)

    base, build = a.basedir, a.build_dir
    copy_sources(base, os.path.join(base, a.kept_out),
                 os.path.join(build, 'generated-sources', 'app'))
    adir = os.path.join(build, 'android')
    manifest, app_res, assets = (os.path.join(base, x) for x in (a.manifest, a.res, a.assets))
    classes, test_classes = os.path.join(build, 'classes'), os.path.join(build, 'test-classes')
    gen = os.path.join(build, 'generated-sources', 'android-r')
    res_root = os.path.join(adir, 'res')
    cfg = os.path.join(test_classes, 'com', 'android', 'tools', 'test_config.properties')
    ls = lambda d: sorted(os.path.join(d, f) for f in os.listdir(d) if f.endswith('.aar')) if os.path.isdir(d) else []
    main_aars = ls(os.path.join(adir, 'aar-main'))
    main_names = {os.path.basename(p) for p in main_aars}
    test_aars = [p for p in ls(os.path.join(adir, 'aar-all')) if os.path.basename(p) not in main_names]

    # Up to date? inputs: this script, manifest, AARs, app res and assets, framework, mode.
    h = hashlib.sha256()
    inputs = [os.path.abspath(__file__), manifest] + main_aars + test_aars
    for root in (app_res, assets):
        for r, _, fs in os.walk(root):
            inputs += [os.path.join(r, f) for f in fs]
    for p in sorted(inputs):
        st = os.stat(p)
        h.update(('%s %d %d\n' % (p, st.st_size, st.st_mtime_ns)).encode())
    h.update((a.framework + '|' + a.mode).encode())
    stamp, listing = os.path.join(adir, 'prepare.stamp'), os.path.join(adir, 'unpacked-classes.txt')
    if os.path.exists(stamp) and os.path.exists(listing):
        lines = read(stamp).splitlines()
        if lines[:1] == [h.hexdigest()] and all(os.path.exists(o) for o in [os.path.join(adir, 'resources.ap_'), gen, cfg] + lines[1:]):
            log('up to date')
            return
    if os.path.exists(listing):                   # drop classes of AARs unpacked by an earlier run
        for p in read(listing).splitlines():
            if os.path.isfile(p):
                os.remove(p)
    for d in (res_root, gen):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)

    services, written = {}, []
    libs = [unpack_aar(p, res_root, classes, services, written) for p in main_aars]
    for p in test_aars:
        unpack_aar(p, None, test_classes, services, written)
    for path, parts in services.items():
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'wb') as f:
            f.write(b'\n'.join(x.rstrip(b'\n') for x in parts) + b'\n')
        written.append(path)
    write(listing, '\n'.join(written) + '\n')
    log('unpacked classes of %d main and %d test-only AARs' % (len(main_aars), len(test_aars)))

    res_dirs = [r for _, r, _ in libs if r]
    n_macros, n_uses = inline_macros(res_dirs)
    n_inline = split_inline_xml(res_dirs)
    n_norm = normalize(res_dirs)
    log('AAR res: %d dirs; %d macros inlined at %d uses; %d files with <aapt:attr> split; %d files normalized'
        % (len(res_dirs), n_macros, n_uses, n_inline, n_norm))
    if a.mode == 'api29':
        log('api29: rewrote %d files' % drop_unknown_framework_refs(res_dirs, framework_symbols(a.aapt, a.framework)))

    app_pkg = manifest_package(open(manifest, 'rb').read())
    cmd = [a.aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', a.framework, '-F', os.path.join(adir, 'resources.ap_'),
           '-J', gen, '--output-text-symbols', adir]
    for r in ([app_res] if os.path.isdir(app_res) else []) + res_dirs:   # first -S wins a duplicate
        cmd += ['-S', r]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    res = subprocess.run(cmd, capture_output=True, text=True)
    if res.returncode != 0:
        sys.stderr.write(res.stdout + res.stderr)
        raise SystemExit('aapt package failed (exit %d)' % res.returncode)
    final = parse_r_txt(read(os.path.join(adir, 'R.txt')))

    done = {app_pkg}
    for pkg, _, r_txt in libs:
        if pkg and pkg not in done and r_txt and r_txt.strip():
            done.add(pkg)
            missing = write_library_r(pkg, r_txt, final, gen)
            if missing:     # symbols of older dependency versions the library was built against
                log('note: %s: %d R.txt symbols not in the final table (e.g. %s)' % (pkg, len(missing), ', '.join(missing[:3])))
    log('aapt: %s, R.java for %s + %d library packages' % (os.path.relpath(os.path.join(adir, 'resources.ap_'), base), app_pkg, len(done) - 1))

    os.makedirs(os.path.dirname(cfg), exist_ok=True)
    write(cfg, 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
          % (os.path.abspath(manifest), os.path.abspath(os.path.join(adir, 'resources.ap_')), app_pkg))
    # sentinels: one unpacked file in classes/ and one in test-classes/, so wiping either reruns this
    sentinels = [next((w for w in written if w.startswith(d + os.sep)), None) for d in (classes, test_classes)]
    write(stamp, '\n'.join([h.hexdigest()] + [s for s in sentinels if s]) + '\n')


if __name__ == '__main__':
    main()
